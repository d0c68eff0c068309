/*
 * Shows a captured shot, either a still picture or a video, and lets the user save it to the
 * public gallery. The caller hands over the result through the two static fields before this page
 * opens. An empty shotResultPath means the picture in shotResultBitmap is shown, and any other
 * path is played in the GSY video view. Pause, resume and destroy keep the player in step with the
 * page. Saving a picture first asks for media permission, while saving a video copies the private
 * file to public storage. Success closes this page and ShotActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShotResultBinding;

import moguyun.shipin.android.R;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShotResultActivity extends BaseAc<ActivityShotResultBinding> {

    /**
     * Static, so the result passes between pages without an intent. Nothing here clears them, so
     * they keep their values after this page closes.
     */
    public static Bitmap shotResultBitmap;
    public static String shotResultPath;

    @Override
    public int onCreate() {
        return R.layout.activity_shot_result;
    }

    @Override
    public boolean isStatusBarTextDark() {
        return false;
    }

    @Override
    public void initView() {
        // A null or empty path picks the picture branch, and the video view is hidden.
        if (TextUtils.isEmpty(shotResultPath)) {
            mDataBinding.ivShotResultImage.setVisibility(View.VISIBLE);
            mDataBinding.gsyVv.setVisibility(View.GONE);
            Glide.with(mContext).load(shotResultBitmap).into(mDataBinding.ivShotResultImage);
        } else {
            mDataBinding.ivShotResultImage.setVisibility(View.GONE);
            mDataBinding.gsyVv.setVisibility(View.VISIBLE);
            mDataBinding.gsyVv.setUp(shotResultPath, true, null, "");
            mDataBinding.gsyVv.getTitleTextView().setVisibility(View.GONE);
            mDataBinding.gsyVv.getBackButton().setVisibility(View.GONE);

            // Ties the player to this activity so the fullscreen button can switch orientation
            // through resolveByClick.
            OrientationUtils orientationUtils = new OrientationUtils(this, mDataBinding.gsyVv, null);
            mDataBinding.gsyVv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();
                }
            });

            mDataBinding.gsyVv.setIsTouchWiget(true);
            // Pauses the video first, so playback stops before the page goes back.
            mDataBinding.gsyVv.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDataBinding.gsyVv.onVideoPause();
                    onBackPressed();
                }
            });
            mDataBinding.gsyVv.startPlayLogic();
        }

        mDataBinding.ivShotResultSave.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by GSYVideoManager, so playback does not outlive the page.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivShotResultSave) {
            save();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs in both branches. In the picture branch the player view is only hidden and never
        // set up.
        mDataBinding.gsyVv.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.gsyVv.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Clears the player callbacks before leaving, so no more player events reach this page.
        mDataBinding.gsyVv.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private void save() {
        if (TextUtils.isEmpty(shotResultPath)) {
            // Writing into the album needs this permission. Saving proceeds only in onGranted, so
            // a denial leaves the page as it was, with no dialog.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_permission_tips3)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.loading));
                    // save2Album returns null when it cannot write, which becomes success false.
                    saved(ImageUtils.save2Album(shotResultBitmap, Bitmap.CompressFormat.JPEG) != null);
                }
            }).request();
        } else {
            showDialog(getString(R.string.loading));
            // No permission request on this path. A null Uri from the copy marks failure.
            saved(FileP2pUtil.copyPrivateVideoToPublic(mContext, shotResultPath) != null);
        }
    }

    /** Closes the shot pages once the picture or video is in the gallery; stays for another try if it is not. */
    private void saved(boolean success) {
        if (!success) {
            dismissDialog();
            ToastUtils.showShort(R.string.save_failed);
            return;
        }
        // Closing ShotActivity too takes the user past the capture page as well.
        ActivityUtils.finishActivity(ShotActivity.class);
        finish();
        ToastUtils.showShort(R.string.save_sys_gallery_tip);
    }
}
