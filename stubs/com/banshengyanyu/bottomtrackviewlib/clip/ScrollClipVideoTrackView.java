// Stand-in for bottomtrackviewlib's ScrollClipVideoTrackView: a horizontal scroller hosting the project's
// ClipView (the trimming track) and loading a video's frames into it with FrameExtractTask.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import app.clip.ClipView;
import app.clip.ExtractObserver;
import app.clip.FrameExtractTask;
import app.clip.TrackInfo;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import listener.ClipVideoListener;

public class ScrollClipVideoTrackView extends HorizontalScrollView {
    private final ClipView clipView;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        clipView = new ClipView(context);
        addView(clipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public ClipView getClipVideoTrackView() {
        return clipView;
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
        clipView.setClipVideoMode(mode);
    }

    public void setMode(TrackModel.ClipMode mode) {
        clipView.setType(mode);
        clipView.invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        clipView.setClipVideoListener(listener);
    }

    /**
     * Shows [startTime, endTime] (ms) of the video, played at speed, on the track with the clip sliders at
     * the ends; extractFrames loads the thumbnails in the background.
     */
    public void loadVideo(String path, long duration, boolean extractFrames, long startTime, long endTime, float speed) {
        ClipView v = clipView;
        TrackInfo info = new TrackInfo(duration, path);
        info.startTime = startTime;
        info.endTime = endTime;
        info.baseOffset = startTime;
        info.endOffset = endTime;
        info.normalSpeed = speed;
        info.normalTime = (long) ((endTime - startTime) / speed);
        v.trackInfo = info;
        v.trimInTime = startTime;
        v.trimOutTime = endTime;
        v.width = (int) (info.normalTime * v.pixelsPerMs);
        slider(v.clipLeftRect, v.edgePadding - v.sliderWidth);
        slider(v.clipRightRect, v.edgePadding + v.width);
        v.requestLayout();
        v.invalidate();
        if (extractFrames) {
            Observable.create(new FrameExtractTask(v, info, path)).subscribeOn(Schedulers.io())
                    .subscribe(new ExtractObserver(v));
        }
    }

    private void slider(RectF rect, float left) {
        rect.set(left, 0, left + clipView.sliderWidth, clipView.height);
    }
}
