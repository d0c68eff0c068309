/*
 * Hosts one video editing tool: it plays the video from the "path" extra and shows, in
 * flVideoEditing, the fragment whose class came in the "content" extra. goTo builds that intent,
 * and getFragment creates the fragment and passes it all extras. Once the player is prepared, its
 * MediaPlayer is published through VideoViewModel. A handler task refreshes the time label and
 * seek bar every 500 ms while the page is visible. onClickEnd runs the top fragment's apply.
 * changeMainPath takes a new output file, swaps the playing video, copies it to public storage and
 * closes the page on success. Files under the app path are deleted when replaced or when the page
 * is destroyed.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.BaseVideoEditFragment;
import flc.ast.databinding.ActivitiyVideoEditingBinding;
import flc.ast.fragment.videoEdit.VideoViewModel;

import io.reactivex.rxjava3.core.ObservableEmitter;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import util.PathUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoEditingActivity extends BaseAc<ActivitiyVideoEditingBinding> {

    public VideoView mVideoView;
    private String mEditVideoPath;
    private Handler mHandler;
    private VideoViewModel mVideoViewModel;
    /** Where playback stood when the page stopped; it goes on from there. */
    private int mPosition;
    /**
     * Reschedules itself every 500 ms even while paused, so updates resume when playback restarts;
     * only onStop removes it. Progress is in whole seconds: at 61500 ms the label reads 01:01 and
     * the bar sits at 61, matching the seconds-based max set in start(path).
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            if (mDataBinding.videoView.isPlaying()) {
                final int currentPosition = mDataBinding.videoView.getCurrentPosition();
                mDataBinding.tvDuration.setText(TimeUtils.millis2String(currentPosition, "mm:ss"));
                mDataBinding.sbProgress.setProgress(currentPosition / 1000);
            }
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public int onCreate() {
        mEditVideoPath = getIntent().getStringExtra("path");
        return R.layout.activitiy_video_editing;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mVideoView = mDataBinding.videoView;
        mHandler = new Handler();

        mDataBinding.ivPlayStart.setOnClickListener(this);

        Fragment fragment = getFragment();
        FragmentUtils.add(getSupportFragmentManager(), fragment, mDataBinding.flVideoEditing.getId());
        // Hides every fragment, then shows only the new one.
        FragmentUtils.hide(getSupportFragmentManager());
        FragmentUtils.show(fragment);
        // Activity-scoped holder for the prepared MediaPlayer, which the prepared listener in
        // setPlayer writes into.
        mVideoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
    }

    @Override
    public void initData() {
        // With no path, no player is set up.
        if (TextUtils.isEmpty(mEditVideoPath)) {
            return;
        }
        setPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes from mPosition. That is 0 the first time and the position saved in onStop after
        // that.
        mVideoView.seekTo(mPosition);
        mVideoView.start();
        mDataBinding.ivPlayStart.setSelected(true);
        mHandler.post(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Captured before pausing, so onResume can seek back to it.
        mPosition = mVideoView.getCurrentPosition();
        pause();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update task was already removed in onStop, so nothing posts through this handler
        // afterwards.
        mHandler = null;
        deleteTemporaryVideo();
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view.getId() == R.id.ivPlayStart) {
            if (mDataBinding.videoView.isPlaying()) {
                pause();
            } else {
                mVideoView.start();
                mDataBinding.ivPlayStart.setSelected(true);
            }
        }
    }

    private void deleteTemporaryVideo() {
        // Only paths containing the app's own folder are deleted, so a video picked from elsewhere
        // is kept.
        if (mEditVideoPath.contains(PathUtil.getAppPath())){
            FileUtils.delete(mEditVideoPath);
        }
    }

    private void setPlayer() {
        mDataBinding.videoView.setVideoPath(mEditVideoPath);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                pause();
                // Pins the bar to its max, because the timer updates only while playing and could
                // leave it short of the end.
                mDataBinding.sbProgress.setProgress(mDataBinding.sbProgress.getMax());
            }
        });
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Fires each time a new path is prepared, such as after changeMainPath, so
                // observers get the current player.
                mVideoViewModel.playerLiveData.setValue(mediaPlayer);
            }
        });
        start();
    }

    public void pause() {
        mVideoView.pause();
        mDataBinding.ivPlayStart.setSelected(false);
    }

    public void start() {
        start(mEditVideoPath);
    }

    public void start(String path) {
        // Duration is in milliseconds. The label shows mm:ss and the bar max is whole seconds, so
        // a 90500 ms clip gets max 90.
        long duration = MediaUtil.getDuration(path);
        mDataBinding.tvPlayRight.setText(TimeUtil.getMmss(duration));
        mVideoView.setVideoPath(path);
        mVideoView.seekTo(1);
        mVideoView.start();
        mDataBinding.ivPlayStart.setSelected(true);
        mDataBinding.sbProgress.setMax((int) MediaUtil.getDuration(path) / 1000);
    }

    @NonNull
    public Fragment getFragment() {
        Intent intent = getIntent();
        // The class must have come through goTo. setArguments also gives the fragment the "path"
        // and "content" extras.
        Fragment fragment = ObjectUtil.createFragment((Class<? extends Fragment>) intent.getSerializableExtra("content"));
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public void onClickEnd() {
        apply();
    }

    private void apply() {
        // The top fragment must be a BaseVideoEditFragment, or the cast throws.
        BaseVideoEditFragment currentFragment = (BaseVideoEditFragment) FragmentUtils.getTop(getSupportFragmentManager());
        currentFragment.apply();
        pause();
    }

    public String getMainPath() {
        return mEditVideoPath;
    }

    public void changeMainPath(String newPath) {
        // A null, empty or unchanged path counts as no edit and only shows a toast, keeping the
        // current file. Otherwise the old file is deleted first if it lies in the app folder.
        if (!TextUtils.isEmpty(newPath) && !mEditVideoPath.equals(newPath)) {
            deleteTemporaryVideo();
            mEditVideoPath = newPath;
            mVideoView.setVideoPath(newPath);
            save();
        } else {
            ToastUtils.showShort(getString(R.string.please_operate_first));
        }
    }

    private void save() {
        showDialog(getString(R.string.saving));
        // Waits one second, then copies in the background through RxUtil, and accept receives the
        // resulting Uri.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) {
                        emitter.onNext(FileP2pUtil.copyPrivateVideoToPublic(mContext, mEditVideoPath));
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        // On a null Uri the dialog closes and the page stays open without a
                        // message.
                        if (uri != null) {
                            ToastUtils.showShort(R.string.save_success);
                            // Closes the selection page too, so the user leaves the whole edit
                            // flow.
                            ActivityUtils.finishActivity(SelectActivity.class);
                            finish();
                        }
                    }
                });
            }
        }, 1000);
    }

    public void setTitle(String title) {
        mTitle.setTitleText(title);
    }


    public static void goTo(Context context, String path, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, VideoEditingActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("content", fragmentClass);
        context.startActivity(intent);
    }
}
