/*
 * Pads the current video with a solid colour border. The user picks a colour from a list read out
 * of the assets JSON. apply() then asks EpEditor to enlarge the frame by a fixed margin filled
 * with that colour, shows progress in a dialog, and on success switches the edit activity's main
 * path to the new file. The original width and height come from the shared player LiveData, so
 * apply() relies on a player having been posted first. The generated file is deleted when the
 * fragment is destroyed.
 */
package flc.ast.fragment.videoEdit;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseVideoEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.picEdit.MyColorBean;
import flc.ast.databinding.FragmentEditVideoBackgroundBinding;

import java.util.List;

import moguyun.shipin.android.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;

import stark.common.basic.utils.WorkPathUtil;

public class BackgroundFragment extends BaseVideoEditFragment<FragmentEditVideoBackgroundBinding> {
    private float mAlpha = 1f;
    private int mCurrentColor;
    private String mOutput;
    private StkBaseAdapter<MyColorBean> mColorAdapter;
    /**
     * A fixed 90dp margin converted to pixels; apply() adds it once to both the width and the
     * height of the output frame.
     */
    private final int mBackgroundWidth = SizeUtils.dp2px(90f);
    /**
     * Stays -1 until the player LiveData emits, and is refreshed each time a new player is posted.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_background;
    }

    @Override
    public void initView() {
        mColorAdapter = new StkBaseAdapter<>(1, R.layout.item_color);
        mDataBinding.colorList.setAdapter(mColorAdapter);
        mDataBinding.colorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mColorAdapter.setOnItemClickListener(this);
        mDataBinding.transparencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is divided by 100, so 50 gives 0.5; the label shows the raw
                // progress as a percentage.
                mAlpha = progress / 100f;
                mDataBinding.percentageText.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mVideoViewModel.playerLiveData.observe(this, mediaPlayer -> {
            mVideoOriWidth = mediaPlayer.getVideoWidth();
            mVideoOriHeight = mediaPlayer.getVideoHeight();
        });
    }

    @Override
    public void initData() {
        String json = ResourceUtils.readAssets2String("color.json");
        List<MyColorBean> colors = GsonUtils.fromJson(
                json,
                new TypeToken<List<MyColorBean>>() {
                }.getType()
        );
        mColorAdapter.setList(colors);
        // The first colour is preselected so apply() always has a colour. colors.get(0) below
        // requires the asset list to hold at least one entry.
        mColorAdapter.selectOnly(0);
        mCurrentColor = colors.get(0).getColor();
    }

    @Override
    public void apply() {
        // Example: a 1280x720 video with a 270px margin (90dp at density 3) becomes 1550x990.
        int videoWidth = mVideoOriWidth + mBackgroundWidth;
        int videoHeight = mVideoOriHeight + mBackgroundWidth;
        mOutput = WorkPathUtil.generateVideoFilePath("");

        // & binds tighter than |, so the RGB bits are kept and alpha is forced to 0xFF whatever
        // the stored colour held.
        int colorValue = mCurrentColor & 0xFFFFFF | 0xFF000000; // 添加不透明 alpha
        // Example: 0x80336699 becomes 0xFF336699, which is split into a=255, r=0x33, g=0x66,
        // b=0x99 and formatted as "336699FF".
        int a = (colorValue >> 24) & 0xFF;
        int r = (colorValue >> 16) & 0xFF;
        int g = (colorValue >> 8) & 0xFF;
        int b = colorValue & 0xFF;
        // RRGGBBAA
        String bgColor = String.format("%02X%02X%02X%02X", r, g, b, a);
        showDialog(getString(R.string.loading) + "0%");
        EpEditor.insertBgColor(mVideoEditActivity.getMainPath(), videoWidth, videoHeight, bgColor, mOutput, new OnEditorListener() {
            @Override
            public void onFailure() {
                ToastUtils.showShort(R.string.video_failed);
                dismissDialog();
            }

            @Override
            public void onProgress(float v) {
                // v is a fraction, so 0.427 is shown as "43%".
                showDialog(getString(R.string.loading) + String.format("%.0f", v * 100) + "%");
            }

            @Override
            public void onSuccess() {
                dismissDialog();
                // The main path is changed through runOnUiThread because this callback may arrive
                // off the main thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoEditActivity.changeMainPath(mOutput);
                    }
                });

            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.selectOnly(position);
        mCurrentColor = mColorAdapter.getItem(position).getColor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the last file produced by apply().
        FileUtils.delete(mOutput);
    }
}
