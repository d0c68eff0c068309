/*
 * Lets the user place stickers over the picture and bake them in. Tapping an item in the
 * horizontal sticker list renders its drawable to a bitmap and adds it to the host activity's
 * StickerView. That view's bank holds each placed sticker with its own matrix. apply() draws every
 * banked sticker onto a copy of the main bitmap on a background thread, mapping each from view
 * space into bitmap space. It then hands the result to the activity and empties the bank. Hiding
 * the fragment hides the sticker overlay without clearing it.
 */
package flc.ast.fragment.picEdit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;

import flc.ast.BasePictureEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.databinding.FragmentEditPicStickerBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import geometry.MatrixValues;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;
import java.util.Set;

import moguyun.shipin.android.R;

import resource.StickerResource;

import com.stark.imgedit.view.StickerItem;

import stark.common.basic.utils.RxUtil;

public class StickerFragment extends BasePictureEditFragment<FragmentEditPicStickerBinding> {

    private StkBaseAdapter<StickerResource> mStickerAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StickerResource stickerResource = mStickerAdapter.getItem(position);
        StickerView stickerView = mPicEditActivity.mStickerView;
        // Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap; a missing drawable
        // sends null to addBitImage.
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), stickerResource.resId);
        Bitmap bitmap;
        if (drawable == null) {
            bitmap = null;
        } else {
            Canvas canvas = new Canvas();
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        stickerView.addBitImage(bitmap);
    }

    @Override
    public void apply() {
        applyStickers();
    }

    public void applyStickers() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix baseMatrix = mPicEditActivity.mImgView.getImageViewMatrix();
                // A mutable ARGB_8888 copy receives the stickers; the main bitmap itself is
                // replaced only in accept.
                Bitmap newBmp = Bitmap.createBitmap(mPicEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(newBmp);

                float[] tmpValues = new float[9];
                baseMatrix.getValues(tmpValues);
                MatrixValues baseMatrixValues = new MatrixValues(tmpValues).inverse();

                Matrix matrix = new Matrix();
                // The inverted view matrix converts sticker placements from view coordinates to
                // bitmap coordinates.
                matrix.setValues(baseMatrixValues.getValues());

                LinkedHashMap<Integer, StickerItem> bank = mPicEditActivity.mStickerView.getBank();
                Set<Integer> bankKeys = bank.keySet();
                StickerItem item = null;
                // LinkedHashMap iterates in insertion order, so stickers added later are drawn on
                // top.
                for (Integer key : bankKeys) {
                    item = bank.get(key);
                    // postConcat changes each item's matrix in place, appending the view-to-bitmap
                    // mapping to the sticker's own placement. With the scale 0.5 inverse of a view
                    // scaled by 2, a sticker shown 200 px wide on screen covers 100 bitmap pixels.
                    item.matrix.postConcat(matrix);
                    canvas.drawBitmap(item.bitmap, item.matrix, null);
                }

                emitter.onNext(newBmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mPicEditActivity.changeMainBitmap(bitmap);
                }
                StickerView stickerView = mPicEditActivity.mStickerView;
                // The bank is emptied after compositing so the overlay stops showing the stickers
                // just drawn, and invalidate redraws it.
                stickerView.bank.clear();
                stickerView.invalidate();
            }
        });
    }

    @Override
    public int getTitle() {
        return R.string.sticker;
    }

    @Override
    public void initData() {
        // Each label fills the stickers2 format string with its index, 1 to 5.
        String stickers2 = getString(R.string.stickers2);
        mStickerAdapter.addData(new StickerResource(R.drawable.tz_1, String.format(stickers2, 1)));
        mStickerAdapter.addData(new StickerResource(R.drawable.tz_2, String.format(stickers2, 2)));
        mStickerAdapter.addData(new StickerResource(R.drawable.tz_3, String.format(stickers2, 3)));
        mStickerAdapter.addData(new StickerResource(R.drawable.tz_4, String.format(stickers2, 4)));
        mStickerAdapter.addData(new StickerResource(R.drawable.tz_5, String.format(stickers2, 5)));
    }

    @Override
    public void initView() {
        mStickerAdapter = new StkBaseAdapter<>(1, R.layout.item_edit_pic_sticker);
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvSticker.addItemDecoration(new HorizontalSpacingItemDecoration(20, 20, 16));
        mStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_pic_sticker;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only visibility changes here; banked stickers stay until apply() clears them.
        mPicEditActivity.mStickerView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
