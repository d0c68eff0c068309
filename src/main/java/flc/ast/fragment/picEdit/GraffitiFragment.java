/*
 * Lets the user draw freehand over the picture being edited and then bakes the strokes into it.
 * The fragment drives the host activity's shared MosaicPaintView. The color list sets the stroke
 * color, the brush and eraser icons switch eraser mode and show the matching size bar, and each
 * bar maps its progress to a width. apply() composites the paint layer onto a copy of the main
 * bitmap on a background thread and hands the result to the activity. Hiding the fragment hides
 * the paint view and resets it.
 */
package flc.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.imgedit.view.MosaicPaintView;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditPicGraffitiBinding;

import geometry.MatrixValues;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import moguyun.shipin.android.R;

import stark.common.basic.utils.RxUtil;

public class GraffitiFragment extends BasePictureEditFragment<FragmentEditPicGraffitiBinding> {

    /**
     * Adapter for the color swatches read from color.json; which swatch is highlighted is set
     * through selectOnly.
     */
    private StkBaseAdapter<MyColorBean> mColorAdapter;
    /**
     * Last widths computed from the two size bars as 5 + 2 * progress; the default of 15 is
     * replaced on the first progress change of each bar.
     */
    private int paintWidth = 15;
    private int eraserWidth = 15;
    /**
     * Color currently sent to the paint view, taken from the chosen swatch.
     */
    private int mSelColor;

    @Override
    public void initView() {
        mDataBinding.rvGraffiti.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new StkBaseAdapter<>(1, R.layout.item_color);
        mDataBinding.rvGraffiti.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBrush.setOnClickListener(this);
        initSeekBar();

        // The eraser starts at width 5, the same value the eraser bar produces at progress 0.
        mPicEditActivity.mMosaicPaintView.setEraserWidth(5);
    }


    private void initSeekBar() {
        MosaicPaintView mosaicPaintView = mPicEditActivity.mMosaicPaintView;
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Width grows by 2 per step from a minimum of 5, so progress 0 gives 5 and
                // progress 10 gives 25.
                paintWidth = 5 + 2 * progress;
                mosaicPaintView.setWidth(paintWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mDataBinding.sbEraserSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                eraserWidth = 5 + 2 * progress;
                mosaicPaintView.setEraserWidth(eraserWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void apply() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix baseMatrix = mPicEditActivity.mImgView.getImageViewMatrix();
                // Strokes are drawn onto a mutable ARGB_8888 copy, so the main bitmap is left
                // untouched until accept swaps in the result.
                Bitmap newBmp = Bitmap.createBitmap(mPicEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(newBmp);

                // map the paint layer from view coordinates back into bitmap coordinates
                float[] tmpValues = new float[9];
                baseMatrix.getValues(tmpValues);
                MatrixValues baseMatrixValues = new MatrixValues(tmpValues).inverse();

                Matrix matrix = new Matrix();
                matrix.setValues(baseMatrixValues.getValues());

                tmpValues = new float[9];
                matrix.getValues(tmpValues);
                // Only the translation and scale entries are used, and the translations are cast
                // to int. A view matrix of scale 2 and translation (100, 50) inverts to scale 0.5
                // and translation (-50, -25), so a paint pixel at (300, 150) lands on bitmap pixel
                // (100, 50).
                int newBitmapTransX = (int) tmpValues[Matrix.MTRANS_X];
                int newBitmapTransY = (int) tmpValues[Matrix.MTRANS_Y];
                float newBitmapScaleX = tmpValues[Matrix.MSCALE_X];
                float newBitmapScaleY = tmpValues[Matrix.MSCALE_Y];
                canvas.save();
                canvas.translate(newBitmapTransX, newBitmapTransY);
                canvas.scale(newBitmapScaleX, newBitmapScaleY);
                // With no paint layer the unchanged copy is emitted.
                if (mPicEditActivity.mMosaicPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPicEditActivity.mMosaicPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(newBmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // The dialog opened in apply() is closed whether or not a bitmap came back.
                dismissDialog();
                if (bitmap != null) {
                    mPicEditActivity.changeMainBitmap(bitmap);
                }
                // The paint view is reset whether or not the main bitmap was replaced.
                mPicEditActivity.mMosaicPaintView.reset();
            }
        });
    }

    @Override
    public int getTitle() {
        return R.string.graffiti;
    }

    @Override
    public void initData() {
        // The first entry is used as the default color, so an empty list makes get(0) throw.
        List<MyColorBean> colors = GsonUtils.fromJson(ResourceUtils.readAssets2String("color.json"), new TypeToken<List<MyColorBean>>() {
        }.getType());
        mColorAdapter.setList(colors);
        mSelColor = colors.get(0).getColor();

        // Runs the brush icon's click handling so the fragment opens in brush mode with the pen
        // size bar showing.
        mDataBinding.ivBrush.performClick();
        mPicEditActivity.mMosaicPaintView.setColor(mSelColor);
        mColorAdapter.selectOnly(0);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_graffiti;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The shared paint view is visible only while this fragment is shown.
        mPicEditActivity.mMosaicPaintView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (hidden) {
            // The reset is posted, so it runs from the view's message queue after this callback
            // returns rather than immediately.
            mPicEditActivity.mMosaicPaintView.post(new Runnable() {
                @Override
                public void run() {
                    mPicEditActivity.mMosaicPaintView.reset();
                }
            });
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        // Both tools are deselected and both bars hidden first, so after a brush or eraser tap
        // only that tool and its bar are active.
        mDataBinding.ivBrush.setSelected(false);
        mDataBinding.ivEraser.setSelected(false);
        mDataBinding.sbEraserSize.setVisibility(View.GONE);
        mDataBinding.sbPenSize.setVisibility(View.GONE);
        v.setSelected(true);
        MosaicPaintView mosaicPaintView = mPicEditActivity.mMosaicPaintView;
        switch (v.getId()) {
            case R.id.ivBrush:
                mDataBinding.sbPenSize.setVisibility(View.VISIBLE);
                mosaicPaintView.setEraser(false);
                break;
            case R.id.ivEraser:
                mDataBinding.sbEraserSize.setVisibility(View.VISIBLE);
                mosaicPaintView.setEraser(true);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Highlights just the tapped swatch and passes its color to the paint view.
        mColorAdapter.selectOnly(position);
        mSelColor = mColorAdapter.getItem(position).getColor();
        mPicEditActivity.mMosaicPaintView.setColor(mSelColor);
    }
}
