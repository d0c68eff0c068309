/*
 * Rotates or flips the video as soon as a button is clicked. Each click re-encodes the activity's
 * main path through the shared Wrapper, shows progress, and previews the result with start(). It
 * also remembers the output path, and apply() makes that path the new main video. The previous
 * preview file is deleted before each new run, and the last one is deleted on destroy.
 */
package flc.ast.fragment.videoEdit;

import android.view.View;

import app.content.ContentLoader;

import editor.EditorCallback;

import editorimpl.Wrapper;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseVideoEditFragment;
import flc.ast.databinding.FragmentEditVideoRotateBinding;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.FileUtils;

public class RotateFragment extends BaseVideoEditFragment<FragmentEditVideoRotateBinding> {
    private int mAngle = 0;
    public boolean isFlip;
    private String mOutFilePath;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_rotate;
    }

    @Override
    public void initView() {
        mDataBinding.leftText.setOnClickListener(this);
        mDataBinding.rightText.setOnClickListener(this);
        mDataBinding.horizontalRotationText.setOnClickListener(this);
        mDataBinding.verticalRotationText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void apply() {
        // Commits the path of the last successful rotation.
        mVideoEditActivity.changeMainPath(mOutFilePath);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        // Left gives 90 degrees and right gives 270, without flipping. Horizontal flips without
        // rotating, and vertical flips plus 180. Any other id keeps the previous values and still
        // re-runs.
        switch (view.getId()) {
            case R.id.tvLeft:
                mAngle = 90;
                isFlip = false;
                break;
            case R.id.tvRight:
                mAngle = 270;
                isFlip = false;
                break;
            case R.id.tvHorizontalRotation:
                mAngle = 0;
                isFlip = true;
                break;
            case R.id.tvVerticalRotation:
                mAngle = 180;
                isFlip = true;
                break;
        }
        // Only one preview file is kept at a time. Each run starts from the main path, not from
        // the preview, so repeated clicks do not stack rotations.
        FileUtils.delete(mOutFilePath);
        showDialog(getString(R.string.loading) + "0%");
        ((Wrapper) ContentLoader.sharedInstance).rotate(
                mVideoEditActivity.getMainPath(), mAngle, isFlip, new EditorCallback() {
                    @Override
                    public void onFailure(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.video_failed);
                    }

                    @Override
                    public void onProgress(int progress) {
                        showDialog(getString(R.string.loading) + progress + "%");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Updated only on success, so a failed run leaves no stored path, since
                        // the old preview was already deleted above.
                        mOutFilePath = s;
                        dismissDialog();
                        mVideoEditActivity.start(s);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtils.delete(mOutFilePath);
    }
}
