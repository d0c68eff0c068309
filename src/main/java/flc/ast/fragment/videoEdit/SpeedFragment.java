/*
 * Changes playback speed. The user taps one of the labelled TextViews, and the number in its label
 * becomes the speed. apply() pauses playback and sends that value to the shared Wrapper's
 * changeSpeed with the base class listener, refusing to run until a speed has been chosen.
 */
package flc.ast.fragment.videoEdit;

import android.view.View;
import android.widget.TextView;

import app.content.ContentLoader;

import editorimpl.Wrapper;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseVideoEditFragment;
import flc.ast.databinding.FragmentEditVideoSpeedBinding;

import moguyun.shipin.android.R;

public class SpeedFragment extends BaseVideoEditFragment<FragmentEditVideoSpeedBinding> {
    private static final int MAX_PROGRESS = 100;
    private float minSpeed;
    private float maxSpeed;
    /**
     * -1 means no speed has been chosen yet; apply() shows a hint instead of running.
     */
    private float mCurSpeed = -1;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_speed;
    }

    @Override
    public void initView() {
        minSpeed = 0.25f;
        maxSpeed = 4.0f;
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        selectSpeed(view);
    }

    private void selectSpeed(View view) {
        // Every child is deselected first so that only the tapped view stays highlighted.
        for (int i = 0; i < mDataBinding.invertedModeLayout.getChildCount(); i++) {
            mDataBinding.invertedModeLayout.getChildAt(i).setSelected(false);
        }
        view.setSelected(true);
        // A view that is not a TextView leaves the previous speed unchanged. A label with no
        // digits leaves an empty string, which Double.parseDouble rejects with
        // NumberFormatException.
        if (view instanceof TextView) {
            // keep only digits and the decimal point of the label, e.g. "2.0x" -> 2.0
            mCurSpeed = (float) Double.parseDouble(((TextView) view).getText().toString().trim().replaceAll("[^\\d.]", ""));
        }
    }

    @Override
    public void apply() {
        if (mCurSpeed < 0) {
            ToastUtils.showShort(R.string.please_select_double_speed);
            return;
        }
        // Playback is paused before re-encoding starts.
        mVideoEditActivity.pause();
        ((Wrapper) ContentLoader.sharedInstance).changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed, 1, mIEditorListener);
    }
}
