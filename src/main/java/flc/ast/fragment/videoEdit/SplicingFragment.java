/*
 * Builds an ordered list of video clips to join, starting from the activity's main video, and
 * shows it in a horizontal list whose adapter is refilled from mSpliceItems. Clips are added
 * through a multi-video picker launched via SelectContract, removed, or moved one slot later with
 * each item's buttons. Tapping a clip plays it in the host activity, and onCompletion steps
 * playback through the list in a loop. apply passes the paths in list order to the editor's splice
 * call, reporting through mIEditorListener.
 */
package flc.ast.fragment.videoEdit;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import editorimpl.VideoEditorImpl;

import editorsdk.EditorSdk;

import flc.ast.BaseVideoEditFragment;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentEditVideoSplicingBinding;
import flc.ast.utils.SelectContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import moguyun.shipin.android.R;

import splice.SpliceItem;

public class SplicingFragment extends BaseVideoEditFragment<FragmentEditVideoSplicingBinding> {

    private StkBaseAdapter<SpliceItem> mSpliceAdapter;
    /**
     * Holds the clip order that splicing uses; updateData copies it into the adapter, so the list
     * and the adapter must change together.
     */
    private List<SpliceItem> mSpliceItems;
    /**
     * Index of the clip in the playback loop; only onCompletion changes it, so tapping or deleting
     * a clip leaves it where it was.
     */
    private int playNum = 0;

    /**
     * Picked videos are added to the end of the list in the order they are returned, then
     * updateData selects the last one; a null or empty result changes nothing.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(),
            result -> {
                if (result != null && !result.isEmpty()) {
                    for (SelectMediaEntity entity : result) {
                        mSpliceItems.add(new SpliceItem(entity.getPath()));
                    }
                    updateData();
                }
            });

    private void spliceVideos() {
        // Fewer than two clips cannot be joined, so the user gets a toast and the editor is never
        // called.
        if (mSpliceItems.size() < 2) {
            ToastUtils.showShort(R.string.stitching_requires_at_least_two_videos);
            return;
        }
        // Paths are collected in list order, which is the order the clips are joined in.
        ArrayList<String> mp4Paths = new ArrayList<>();
        for (SpliceItem videoItem : mSpliceItems) {
            mp4Paths.add(videoItem.path);
        }
        ((VideoEditorImpl) EditorSdk.videoEditor).splice(mp4Paths, mIEditorListener);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_video_splicing;
    }

    @Override
    public void initView() {
        mDataBinding.addImageView.setOnClickListener(this);
        mSpliceAdapter = new StkBaseAdapter<>(1, R.layout.item_edit_video_splice);
        mDataBinding.spliceList.setAdapter(mSpliceAdapter);
        mDataBinding.spliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // onItemClickCallback tells these two ids apart by view id; any other id falls to its
        // default case, which plays the tapped clip.
        mSpliceAdapter.addChildClickViewIds(R.id.ivSpliceItemDelete, R.id.ivSpliceItemExchange);
        mSpliceAdapter.setOnItemChildClickListener(this);
        mSpliceAdapter.setOnItemClickListener(this);
    }

    public void onCompletion() {
        // Wraps to the first clip after the last one. With 3 clips, playNum goes 0, 1, 2, then
        // back to 0.
        playNum++;
        if (playNum >= mSpliceItems.size()) {
            playNum = 0;
        }
        // Highlights the clip that is about to play before starting it.
        mSpliceAdapter.selectOnly(playNum);
        mVideoEditActivity.start(mSpliceItems.get(playNum).path);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivSpliceItemDelete:
                // At least one clip must stay in the list, so deleting the only remaining clip is
                // refused with a toast.
                if (mSpliceItems.size() <= 1) {
                    ToastUtils.showShort(getString(R.string.just_have_one));
                    return;
                }
                // Removes the same position from both the list and the adapter, so their indexes
                // stay aligned.
                mSpliceItems.remove(position);
                mSpliceAdapter.removeAt(position);
                break;
            case R.id.ivSpliceItemExchange:
                // The final clip has no later neighbour to swap with, so this button opens the
                // video picker instead.
                if (position == mSpliceItems.size() - 1) {
                    mLauncher.launch(SelectConfig.getMultiVideoConfig());
                } else {
                    // Moves the clip one slot later. At position 0, [A, B, C] becomes [B, A, C],
                    // and updateData then selects the last item.
                    Collections.swap(mSpliceItems, position, position + 1);
                    updateData();
                }
                break;
            default:
                // Plays the tapped clip without changing playNum.
                SpliceItem item = mSpliceAdapter.getItem(position);
                mVideoEditActivity.start(item.path);
                break;
        }
    }

    private void updateData() {
        // Refills the adapter from the list and selects the last clip, at index size minus one.
        mSpliceAdapter.setList(mSpliceItems);
        mSpliceAdapter.selectOnly(mSpliceItems.size() - 1);
    }

    @Override
    public void apply() {
        spliceVideos();
    }

    @Override
    public void initData() {
        // The list starts with only the activity's main video, so at least one picked clip is
        // needed before apply can splice.
        mSpliceItems = new ArrayList<>();
        mSpliceItems.add(new SpliceItem(mVideoEditActivity.getMainPath()));
        updateData();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivVideoSpliceAdd) {
            mLauncher.launch(SelectConfig.getMultiVideoConfig());
        }
    }
}
