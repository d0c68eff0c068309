/*
 * Base for the video-editing fragments hosted by VideoEditingActivity. In onCreate it captures the
 * host activity and a VideoViewModel scoped to that activity. initDataBinding then takes the
 * screen title from the inflated layout's root tag. mIEditorListener turns editor progress into a
 * loading dialog and hands a finished output path back to the activity.
 */
package flc.ast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

import editor.EditorCallback;

import flc.ast.activity.VideoEditingActivity;
import flc.ast.fragment.videoEdit.BackgroundFragment;
import flc.ast.fragment.videoEdit.CroppingFragment;
import flc.ast.fragment.videoEdit.RotateFragment;
import flc.ast.fragment.videoEdit.SoundtrackFragment;
import flc.ast.fragment.videoEdit.SpeedFragment;
import flc.ast.fragment.videoEdit.SplicingFragment;
import flc.ast.fragment.videoEdit.VideoViewModel;

import moguyun.shipin.android.R;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseVideoEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    public VideoEditingActivity mVideoEditActivity;
    public VideoViewModel mVideoViewModel;
    /**
     * Shared callback that subclasses pass to editor operations; onSuccess and onFailure both
     * close the progress dialog.
     */
    public EditorCallback mIEditorListener = new EditorCallback() {
        @Override
        public void onFailure(String msg) {
            dismissDialog();
            ToastUtils.showShort(R.string.video_failed);
        }

        @Override
        public void onProgress(int progress) {
            // Updates the same dialog with a percentage, e.g. progress 42 shows the loading text
            // followed by "42%".
            showDialog(getString(R.string.loading) + progress + "%");
        }

        @Override
        public void onSuccess(String path) {
            dismissDialog();
            // The new file becomes the activity's main path, so later edits work on this output.
            mVideoEditActivity.changeMainPath(path);
        }
    };

    public abstract void apply();

    /**
     * Fragment classes handed to VideoEditingActivity.goTo to choose which editor opens.
     */
    public static final class VideoEditTargets {
        public static final Class<? extends Fragment> crop = CroppingFragment.class;
        public static final Class<? extends Fragment> rotate = RotateFragment.class;
        public static final Class<? extends Fragment> speed = SpeedFragment.class;
        public static final Class<? extends Fragment> background = BackgroundFragment.class;
        public static final Class<? extends Fragment> soundtrack = SoundtrackFragment.class;
        public static final Class<? extends Fragment> splicing = SplicingFragment.class;
    }

    @Override
    public DB initDataBinding(LayoutInflater inflater, int layout, ViewGroup group) {
        DB binding = super.initDataBinding(inflater, layout, group);
        // The title comes from the android:tag on the layout's root view; a tag that is not a
        // String throws ClassCastException, and a missing tag gives a null title.
        String title = (String) binding.getRoot().getTag();
        // Depends on onCreate having already assigned mVideoEditActivity.
        mVideoEditActivity.setTitle(title);
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoEditActivity = (VideoEditingActivity) requireActivity();
        // Scoped to the activity, so every edit fragment in the same activity gets the same
        // VideoViewModel instance.
        mVideoViewModel = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
    }
}
