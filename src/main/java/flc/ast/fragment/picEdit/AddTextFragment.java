/*
 * Lets the user type a caption and pick its color, shows it on the editor activity's shared text
 * sticker, and on apply draws it into the main image. Typed text flows through the text watcher
 * into the sticker, and color clicks set the sticker's color. Applying hides the keyboard and then
 * draws the sticker onto a mutable copy of the main bitmap on a background thread. It maps view
 * coordinates back to image coordinates with the inverse of the image view's matrix. The result
 * replaces the main bitmap, and the sticker and input field are cleared for the next caption.
 */
package flc.ast.fragment.picEdit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditPicTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import geometry.MatrixValues;

import moguyun.shipin.android.R;

import stark.common.basic.utils.RxUtil;

public class AddTextFragment extends BasePictureEditFragment<FragmentEditPicTextBinding> {

    private TextStickerView mTextStickerView;
    private StkBaseAdapter<MyColorBean> mColorAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_text;
    }

    @Override
    public int getTitle() {
        return R.string.text;
    }

    @Override
    public void initView() {
        // The sticker view belongs to the activity; this fragment only drives its text, color and
        // visibility.
        mTextStickerView = mPicEditActivity.mTextStickerView;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new StkBaseAdapter<>(1, R.layout.item_color);
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        mDataBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit pushes the whole current text, so the sticker mirrors the field,
                // including an empty string after the field is cleared.
                mTextStickerView.setText(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        String json = ResourceUtils.readAssets2String("color.json");
        List<MyColorBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyColorBean>>() {
        }.getType());
        mColorAdapter.setList(list);

        // The first entry is the default color, so color.json must hold at least one entry or
        // list.get(0) throws.
        mTextStickerView.setTextColor(list.get(0).getColor());
        mColorAdapter.selectOnly(0);
    }

    @Override
    public void apply() {
        InputMethodManager systemService = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (systemService != null) {
            // Closes the keyboard opened for the text field before the text is rendered.
            systemService.hideSoftInputFromWindow(mDataBinding.editText.getWindowToken(), 0);
        }
        applyTextImage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The sticker is visible only while this tool's panel is shown, so the caption preview
        // disappears when another tool takes over.
        mTextStickerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.selectOnly(position);
        MyColorBean item = mColorAdapter.getItem(position);
        mTextStickerView.setTextColor(item.getColor());
    }

    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix matrix = mPicEditActivity.mImgView.getImageViewMatrix();
                // Canvas needs a mutable bitmap, so the source is copied as mutable ARGB_8888 and
                // the main bitmap stays untouched until accept swaps it.
                Bitmap bitmap = Bitmap.createBitmap(mPicEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                float[] f = new float[9];
                matrix.getValues(f);
                // 用视图矩阵的逆矩阵把文字从视图坐标换算到原图坐标
                MatrixValues values = new MatrixValues(f);
                // Worked example: if the view matrix scales by 0.5 and shifts by (100, 50), the
                // inverse scales by 2 and shifts by (-200, -100), so text drawn at view point
                // (150, 75) lands at image point (100, 50).
                values = values.inverse();
                Matrix inverted = new Matrix();
                inverted.setValues(values.getValues());
                inverted.getValues(f);
                // Only translation and scale are taken from the inverse, so any rotation or skew
                // terms are not applied, and the translation is truncated to whole pixels.
                int x = (int) f[Matrix.MTRANS_X];
                int y = (int) f[Matrix.MTRANS_Y];
                float scaleX = f[Matrix.MSCALE_X];
                float scaleY = f[Matrix.MSCALE_Y];
                // save and restore bracket the transform so that it affects only the sticker
                // drawing.
                canvas.save();
                canvas.translate(x, y);
                canvas.scale(scaleX, scaleY);
                // The sticker draws with its own layout position, scale and rotation in view
                // coordinates, which the canvas transform maps onto the image.
                mTextStickerView.drawText(canvas, mTextStickerView.layoutX, mTextStickerView.layoutY,
                        mTextStickerView.scale, mTextStickerView.rotateAngle);
                canvas.restore();
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The sticker is cleared before the new bitmap is shown so the caption does not
                // appear twice; clearing the field also fires the watcher, which sets the sticker
                // text to empty.
                mTextStickerView.clearText();
                mTextStickerView.resetView();
                mDataBinding.editText.setText("");
                mPicEditActivity.changeMainBitmap(bitmap);
            }
        });
    }
}
