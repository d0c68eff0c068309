/*
 * Trims the current video to a chosen time range. The track view loads the whole clip in clip mode
 * and reports slider moves back through ClipVideoListener. Only the left and right clip callbacks
 * act: they store the range and update the mm:ss labels, while the split and crop callbacks are
 * empty. apply() passes the stored range, together with the base class listener, to the shared
 * Wrapper's cutVideo.
 */
package flc.ast.fragment.videoEdit;

import android.graphics.Color;


import app.content.ContentLoader;

import editorimpl.Wrapper;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseVideoEditFragment;
import flc.ast.databinding.FragmentEditVideoCroppingBinding;

import listener.ClipVideoListener;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.utils.MediaUtil;

public class CroppingFragment extends BaseVideoEditFragment<FragmentEditVideoCroppingBinding> implements ClipVideoListener {
    private String mVideoPath;
    /**
     * The duration in milliseconds from MediaUtil, used both for loading the track and for the
     * initial right label.
     */
    private long videoLength;
    /**
     * Both bounds stay 0 until a clip slider moves; cutVideo reads 0 and 0 as "no range chosen".
     */
    private long tailorStartTime;
    private long tailorEndTime;
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_cropping;
    }

    @Override
    public void initView() {
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.setClipVideoListener(this);
        mVideoPath = mVideoEditActivity.getMainPath();
        videoLength = MediaUtil.getDuration(mVideoPath);
        mDataBinding.trackView.loadVideo(
                mVideoPath,
                videoLength,
                true,
                0,
                videoLength, 1f
        );
        // Keeps the original frame size in step with whatever player the shared LiveData posts.
        mVideoViewModel.playerLiveData.observe(this, mediaPlayer -> {
            mVideoOriWidth = mediaPlayer.getVideoWidth();
            mVideoOriHeight = mediaPlayer.getVideoHeight();
        });
        mDataBinding.trackView.getClipVideoTrackView().setBorderColor(
                Color.parseColor("#FF4E88F1")
        );
        // Example: a 95000 ms video shows "01:35". The mm:ss pattern shows only minutes within the
        // hour.
        mDataBinding.rightText.setText(TimeUtils.millis2String(videoLength, "mm:ss"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void apply() {
        cutVideo();
    }

    private void cutVideo() {
        // A range that starts at 0 but ends later still passes this check; only an untouched
        // selection is rejected.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
            return;
        }
        ((Wrapper) ContentLoader.sharedInstance).cutVideo(mVideoPath, tailorStartTime, tailorEndTime, mIEditorListener);
    }

    /**
     * The track view is set to clip mode, so the split and crop callbacks below do nothing here.
     */
    @Override
    public void splitFirstSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }

    @Override
    public void splitSecondSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }

    /**
     * Both clip handlers store the whole start/end pair, so whichever slider moved last defines
     * the range that is cut.
     */
    @Override
    public void clipLeftSliderChange(long videoEditStartTime, long startTimeStamp, long endTimestamp, long currentTimeStamp, long videoEditEndTime) {
        tailorStartTime = startTimeStamp;
        tailorEndTime = endTimestamp;
        String start = TimeUtils.millis2String(startTimeStamp, "mm:ss");
        mDataBinding.leftText.setText(start);
        String end = TimeUtils.millis2String(endTimestamp, "mm:ss");
        mDataBinding.rightText.setText(end);

    }

    /**
     * Mirrors the left handler so that either slider updates both bounds and both labels.
     */
    @Override
    public void clipRightSliderChange(long videoEditStartTime, long startTimeStamp, long endTimestamp, long currentTimeStamp, long videoEditEndTime) {
        tailorStartTime = startTimeStamp;
        tailorEndTime = endTimestamp;
        String start = TimeUtils.millis2String(startTimeStamp, "mm:ss");
        mDataBinding.leftText.setText(start);
        String end = TimeUtils.millis2String(endTimestamp, "mm:ss");
        mDataBinding.rightText.setText(end);
    }

    @Override
    public void cropFirstLeftSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }

    @Override
    public void cropFirstRightSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }

    @Override
    public void cropSecondLeftSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }

    @Override
    public void cropSecondRightSliderChange(long videoEditStartTime, long videoEditEndTime, long startTimeStamp, long currentTimeStamp, long endTimestamp) {

    }
}
