/*
 * Shows one picked image or video and offers collect, share, edit and delete actions. onCreate
 * reads the SelectMediaEntity from the "data" extra, and initView builds the preview from it.
 * Images load through Glide with the video frame hidden. Videos play in a VideoView while a
 * Handler polls the position every 500 ms to update the time label and seek bar. onResume, onStop
 * and onDestroy start and stop that polling. AlbumEditActivity extends this screen and reuses its
 * preview.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import data.AppStore;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAlbumDetailsBinding;

import util.MediaDeleteUtil;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.TimeUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import util.PathUtil;

public class AlbumDetailsActivity extends BaseAc<ActivityAlbumDetailsBinding> {
    /**
     * Filled only from the intent in onCreate; null when the extra is absent.
     */
    public SelectMediaEntity mSelectMediaEntity;
    private String mPath;
    /**
     * Created only for videos; it stays null for images, and every lifecycle method checks it
     * before use.
     */
    private Handler mHandler;

    // Files in the app's own folder are deleted directly, others through the media store
    public void onDelete() {
        if (mPath.contains(PathUtil.getAppPath())) {
            FileUtils.delete(mPath);
        } else if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            MediaDeleteUtil.deleteMedia(mPath, mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            MediaDeleteUtil.deleteMedia(mPath, mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        // RESULT_OK is set before finishing so a caller that started this screen for a result can
        // reload its list.
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static void goTo(Context context, SelectMediaEntity selectMediaEntity) {
        Intent intent = new Intent(context, AlbumDetailsActivity.class);
        // The key "data" matches what onCreate reads back.
        intent.putExtra("data", selectMediaEntity);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // With no entity, the screen stays empty and no action button gets a listener.
        if (mSelectMediaEntity == null) return;

        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);

        mPath = mSelectMediaEntity.getPath();
        // Marks the collect button as selected when the path is already stored as collected.
        boolean collect = AppStore.getInstance().getCollectDao().isCollected(mPath);
        mDataBinding.tvCollect.setSelected(collect);
        if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            Glide.with(mContext).load(mPath).into(mDataBinding.ivAlbum);
            mDataBinding.flVideo.setVisibility(View.GONE);
        } else {
            mHandler = new Handler();
            mHandler.post(mTaskUpdateTime);
            mDataBinding.tvPlayRight.setText(TimeUtil.getMmss(mSelectMediaEntity.getDuration()));
            // Seek bar units are seconds. The cast applies to the duration before the division,
            // e.g. 65000 ms gives a maximum of 65.
            mDataBinding.sbProgress.setMax((int) mSelectMediaEntity.getDuration() / 1000);
            mDataBinding.videoView.setVideoPath(mPath);
        }
        // These listeners are attached for images too, but there the video container is hidden and
        // no path is set.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDataBinding.videoView.start();
                mDataBinding.ivPlayStart.setSelected(true);
            }
        });
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlayStart.setSelected(false);
            }
        });
        // dateAdded is multiplied by 1000, so it is treated as seconds and converted to
        // milliseconds for the date text.
        long time = mSelectMediaEntity.getDateAdded() * 1000L;
        mTitle.setBackText(TimeUtil.getCnYmd(time));
        mDataBinding.ivPlayStart.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        mSelectMediaEntity = (SelectMediaEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_album_details;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing the callbacks and clearing the handler stops the polling runnable from
            // posting itself again after the activity is gone.
            mHandler.removeCallbacks(mTaskUpdateTime);
            mHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHandler != null) {
            // Restarts polling after onStop removed it.
            mHandler.post(mTaskUpdateTime);
        }
    }

    public void onShare() {
        if (mSelectMediaEntity.getType() == MediaType.Type.IMAGE) {
            IntentUtil.shareImage(mContext, "", mPath);
        } else {
            IntentUtil.shareVideo(mContext, mPath);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mHandler != null) {
            // Stops polling while the screen is not visible.
            mHandler.removeCallbacks(mTaskUpdateTime);
        }
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.tvCollect:
                // toggleCollect returns the new state, which the button mirrors.
                boolean collect = AppStore.getInstance().getCollectDao().toggleCollect(mPath);
                mDataBinding.tvCollect.setSelected(collect);
                break;
            case R.id.tvShare:
                onShare();
                break;
            case R.id.tvEdit:
                AlbumEditActivity.goTo(mContext, mSelectMediaEntity);
                break;
            case R.id.tvDelete:
                onDelete();
                break;
            case R.id.ivPlayStart:
                // Playing pauses and paused starts; the icon's selected state then shows whether
                // the video is playing.
                boolean isSelected = !mDataBinding.videoView.isPlaying();
                if (isSelected) {
                    mDataBinding.videoView.start();
                } else {
                    mDataBinding.videoView.pause();
                }
                mDataBinding.ivPlayStart.setSelected(isSelected);
                break;
        }
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Updates only while playing, but the runnable always reschedules itself. For example,
            // position 83500 ms shows "01:23" and moves the bar to 83.
            if (mDataBinding.videoView.isPlaying()) {
                int currentPosition = mDataBinding.videoView.getCurrentPosition();
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(currentPosition, "mm:ss"));
                mDataBinding.sbProgress.setProgress(currentPosition / 1000);
            }
            mHandler.postDelayed(this, 500);
        }
    };
}
