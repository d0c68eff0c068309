// Stand-in for GSYVideoPlayer's OrientationUtils: toggles the page between portrait and full-screen landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final StandardGSYVideoPlayer mPlayer;
    private boolean mFullscreen;

    /** @param onChanged not used (the app passes null) */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, Runnable onChanged) {
        mActivity = activity;
        mPlayer = player;
    }

    /**
     * Only a click changes the orientation here; the library's class also follows the device's
     * rotation through an orientation listener.
     */
    public void resolveByClick() {
        mFullscreen = !mFullscreen;
        mActivity.setRequestedOrientation(mFullscreen
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (mFullscreen) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mPlayer.getFullscreenButton().setSelected(mFullscreen);
    }
}
