/*
 * Offers free and fixed-ratio crop presets, drives the activity's shared crop frame while this
 * tool is visible, and on apply cuts the framed area out of the main image. Showing the tool
 * resets the frame to the displayed image bounds and reapplies the selected ratio, and picking a
 * preset reshapes the frame. Applying maps the frame from view coordinates to bitmap coordinates
 * with the inverse image view matrix on a background thread. The cropped bitmap then replaces the
 * main one and the frame is reset.
 */
package flc.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.picEdit.MyCutBean;
import flc.ast.databinding.FragmentEditPicCropBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import geometry.MatrixValues;

import moguyun.shipin.android.R;

import stark.common.basic.utils.RxUtil;

public class CropFragment extends BasePictureEditFragment<FragmentEditPicCropBinding> {

    private StkBaseAdapter<MyCutBean> mCutAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_crop;
    }

    @Override
    public int getTitle() {
        return R.string.cropping;
    }

    @Override
    public void initView() {
        mDataBinding.rvPicCutList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mCutAdapter = new StkBaseAdapter<>(1, R.layout.item_edit_pic_cut);
        mDataBinding.rvPicCutList.setAdapter(mCutAdapter);
        mCutAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<MyCutBean> list = new ArrayList<>();
        // A ratio of -1 marks the free entry; the others are width over height, so 4:3 is 4/3 ≈
        // 1.3333334 and 3:4 is 0.75.
        list.add(new MyCutBean(getString(R.string.free), R.drawable.cj_zy, -1.0F, true));
        list.add(new MyCutBean(getString(R.string.square), R.drawable.cj_zfx, 1.0F, false));
        list.add(new MyCutBean("4:3", R.drawable.cj_4_3, 1.3333334F, false));
        list.add(new MyCutBean("3:4", R.drawable.cj_3_4, 0.75F, false));
        mCutAdapter.setList(list);

        // Selecting the first preset here gives show() a selected item to read.
        mCutAdapter.selectOnly(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The crop frame is the activity's view and is visible only while this tool is.
        mPicEditActivity.mCropView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (!hidden) {
            show();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mCutAdapter.selectOnly(position);
        mPicEditActivity.mCropView.setRatioCropRect(getBitmapRect(), mCutAdapter.getItem(position).getRatio());
    }

    public void show() {
        // The frame is first reset to the full displayed bitmap and then reshaped to the selected
        // ratio inside it.
        mPicEditActivity.mCropView.setCropRect(getBitmapRect());
        // Relies on a preset being selected, as initData and item clicks both select one with
        // selectOnly.
        mPicEditActivity.mCropView.setRatioCropRect(getBitmapRect(), mCutAdapter.selectedItems.valueAt(0).getRatio());
    }

    private RectF getBitmapRect() {
        return mPicEditActivity.mImgView.getBitmapRect();
    }

    @Override
    public void apply() {
        applyCropImage();
    }

    public void applyCropImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                RectF cropRect = mPicEditActivity.mCropView.getCropRect();
                Matrix matrix = mPicEditActivity.mImgView.getImageViewMatrix();
                float[] f = new float[9];
                matrix.getValues(f);
                // 用视图矩阵的逆矩阵把裁剪框从视图坐标换算到原图坐标
                MatrixValues values = new MatrixValues(f);
                values = values.inverse();
                Matrix inverted = new Matrix();
                inverted.setValues(values.getValues());
                // mapRect rewrites cropRect in place. Example: with a view matrix of scale 0.5 and
                // shift (100, 50), a frame of (100, 50, 300, 250) in the view becomes (0, 0, 400,
                // 400) in the bitmap.
                inverted.mapRect(cropRect);
                // The float bounds are truncated to whole pixels before the sub-bitmap is cut from
                // the main image.
                Bitmap bitmap = Bitmap.createBitmap(
                        mPicEditActivity.getMainBit(),
                        (int) cropRect.left,
                        (int) (cropRect.top),
                        (int) cropRect.width(),
                        (int) cropRect.height());
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mPicEditActivity.changeMainBitmap(bitmap);
                    // After the main bitmap is replaced, the frame is reset to the image view's
                    // bitmap bounds.
                    mPicEditActivity.mCropView.setCropRect(getBitmapRect());
                }
            }
        });
    }
}
