// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout playing a local file in a VideoView, with a
// back button and title on top, a play/pause button in the middle and a full-screen button at the bottom end.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final TextView mTitle;
    private final ImageView mBack, mFullscreen, mStart;
    private String mUrl;
    private boolean mTouchWidget = true;
    private int mPausedAt = -1;
    private VideoAllCallBack mCallBack;

    /**
     * Unlike the library's player, this one has no progress bar, loading view or seek gestures,
     * only these four controls over a VideoView.
     */
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBack = addButton(androidx.appcompat.R.drawable.abc_ic_ab_back_material, Gravity.TOP | Gravity.START);
        mFullscreen = addButton(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        mStart = addButton(android.R.drawable.ic_media_play, Gravity.CENTER);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mStart.setOnClickListener(v -> togglePlay());
        // In the library the touch-widget flag enables the sliding gestures for progress, volume
        // and brightness; in this stub it only decides whether a tap toggles playback.
        setOnClickListener(v -> {
            if (mTouchWidget) togglePlay();
        });
        mVideoView.setOnCompletionListener(mp -> {
            updateStartButton();
            // The library also passes the title and the player in objects; this stub passes none.
            if (mCallBack != null) mCallBack.onAutoComplete(mUrl);
        });
    }

    private ImageView addButton(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setColorFilter(Color.WHITE);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    /** @param url local path of the video; the cache arguments are not used (files play from disk) */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitle.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    /** Whether a tap on the picture plays or pauses. */
    public void setIsTouchWiget(boolean touchWidget) {
        mTouchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void startPlayLogic() {
        mVideoView.setVideoPath(mUrl);
        mVideoView.start();
        GSYVideoManager.register(this);
        updateStartButton();
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedAt = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
        updateStartButton();
    }

    public void onVideoResume() {
        if (mPausedAt >= 0) {
            mVideoView.seekTo(mPausedAt);
            mVideoView.start();
            mPausedAt = -1;
        }
        updateStartButton();
    }

    /** Stops playback and frees the media player. */
    public void release() {
        mVideoView.stopPlayback();
        mPausedAt = -1;
        updateStartButton();
    }

    private void togglePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else {
            mVideoView.start();
        }
        mPausedAt = -1;
        updateStartButton();
    }

    private void updateStartButton() {
        mStart.setImageResource(mVideoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
