/*
 * Shows one image-editing tool over an image whose file path arrives in the "path" extra. initView
 * binds the editor views to public fields and decodes the image off the main thread. It shows the
 * image fit-to-screen, then posts PostBitmapRunnable to add the fragment class passed as the
 * "content" extra. The end button calls apply on the top fragment. changeMainBitmap takes a new
 * result, stores it, pops the tool fragment, saves the image to the system album as JPEG and
 * closes the screen. Tool code can read the current image and its source path through getMainBit
 * and getImgPath.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.stark.jigsaw.puzzle.PuzzleView;

import flc.ast.BaseAc;
import flc.ast.BasePictureEditFragment;
import flc.ast.databinding.ActivityPictureEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;

public class PictureEditActivity extends BaseAc<ActivityPictureEditBinding> {

    /**
     * These views are public so code holding the activity can reach them. They stay null when no
     * path was passed, because initView returns before assigning them.
     */
    public ImageViewTouch mImgView;
    public StickerView mStickerView;
    public CropImageView mCropView;
    public RotateImageView mRotateView;
    public TextStickerView mTextStickerView;
    public CustomPaintView mPaintView;
    public MosaicPaintView mMosaicPaintView;
    /**
     * Current main image. It is set when the background decode delivers, and afterwards only by
     * changeMainBitmap, and only with a different non-null bitmap.
     */
    private Bitmap mRetBitmap;
    public PuzzleView mPuzzleView;

    public FrameLayout mBackground;

    private String mImgPath;

    @Override
    public int onCreate() {
        // Read here so the path is already set when initView checks it.
        mImgPath = getIntent().getStringExtra("path");
        return R.layout.activity_picture_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // With no path, no view fields are bound, no image is loaded and no tool fragment is
        // added.
        if (TextUtils.isEmpty(mImgPath)) {
            return;
        }
        mImgView = mDataBinding.ivImagePicEdit;
        mStickerView = mDataBinding.stickerView;
        mCropView = mDataBinding.cropImgView;
        mBackground = mDataBinding.flBackground;
        mRotateView = mDataBinding.rotateImgView;
        mTextStickerView = mDataBinding.txtStickerView;
        mPaintView = mDataBinding.customPaintView;
        mMosaicPaintView = mDataBinding.mosaicPaintView;
        mPuzzleView = mDataBinding.puzzleView;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Bounds the decode to half the larger screen side. For example, a 1080x2340
                // screen gives max(540, 1170) = 1170, so the image is scaled to fit within
                // 1170x1170.
                int maxSize = Math.max(DensityUtil.getWith(mContext) / 2, DensityUtil.getHeight(mContext) / 2);
                String path = mImgPath;
                Bitmap bitmap = null;
                if (!StringUtils.isSpace(path)) {
                    bitmap = ImageUtils.getBitmap(path, maxSize, maxSize);
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                mRetBitmap = bitmap;
                mDataBinding.ivImagePicEdit.setImageBitmap(bitmap);
                mDataBinding.ivImagePicEdit.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                // Adding the tool is posted to the image view's queue, so it runs after the bitmap
                // has been set on that view.
                mDataBinding.ivImagePicEdit.post(new PostBitmapRunnable(PictureEditActivity.this));
            }
        });
    }

    @Override
    public void initData() {

    }

    @NonNull
    public Fragment getFragment() {
        Intent intent = getIntent();
        // The "content" extra is the fragment Class stored by goTo. All intent extras, including
        // path and content, become the new fragment's arguments.
        Fragment f = ObjectUtil.createFragment((Class<? extends Fragment>) intent.getSerializableExtra("content"));
        f.setArguments(intent.getExtras());
        return f;
    }

    @Override
    public void onClickEnd() {
        // The cast requires the topmost fragment in the support manager to extend
        // BasePictureEditFragment.
        BasePictureEditFragment baseFragment = (BasePictureEditFragment) FragmentUtils.getTop(getSupportFragmentManager());
        baseFragment.apply();
    }

    public void changeMainBitmap(Bitmap newBit) {
        //保存当前修改图片
        if (newBit != null && newBit != mRetBitmap) {
            mRetBitmap = newBit;
        } else {
            return;
        }
        mImgView.setImageBitmap(newBit);
        mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // The tool fragment is popped before save, which ends the activity with finish.
        FragmentUtils.pop(getSupportFragmentManager());
        save();
    }

    private void save() {
        ImageUtils.save2Album(mRetBitmap, Bitmap.CompressFormat.JPEG);
        ToastUtils.showShort(R.string.save_sys_gallery_tip);
        finish();
    }

    public String getImgPath() {
        return mImgPath;
    }

    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    /**
     * content must extend BasePictureEditFragment, or the cast in onClickEnd fails when the end
     * button is pressed.
     */
    public static void goTo(Context context, String path, Class<? extends Fragment> content) {
        Intent i = new Intent(context, PictureEditActivity.class);
        i.putExtra("path", path);
        i.putExtra("content", content);
        context.startActivity(i);
    }

    @Override
    public void setTitle(@StringRes int id) {
        // Sends the title to the screen's own title bar instead of the window title.
        mTitle.setTitleText(id);
    }

    /** Adds the picked tool fragment once the image is laid out (the tools read the image's place); added hidden, then shown, as the tools set up in onHiddenChanged. */
    public static class PostBitmapRunnable implements Runnable {
        private final PictureEditActivity activity;

        public PostBitmapRunnable(PictureEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // getFragment creates a new fragment instance on every call.
            Fragment fragment = activity.getFragment();
            FragmentUtils.add(activity.getSupportFragmentManager(), fragment, R.id.flPictureEdit, true);
            FragmentUtils.show(fragment);
        }
    }
}
