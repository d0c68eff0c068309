/*
 * Shows two three-column grids of editing tools, six for pictures and six for videos. Each tool
 * pairs an icon, a label and an edit target. Tapping a tool stores it in mItem and launches a
 * media picker through SelectContract. The picker's result then opens the picture or video editor
 * on the first chosen file with mItem's fragment class, so mItem must be set before each launch.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BasePictureEditFragment;
import flc.ast.BaseVideoEditFragment;
import flc.ast.activity.PictureEditActivity;
import flc.ast.activity.VideoEditingActivity;
import flc.ast.adapter.StkBaseAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentEditBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.SelectContract;

import java.util.List;

import model.EditItem;

import moguyun.shipin.android.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class EditFragment extends BaseNoModelFragment<FragmentEditBinding> {

    private StkBaseAdapter<EditItem> mPictureAdapter;
    private StkBaseAdapter<EditItem> mVideoAdapter;

    /**
     * The launchers are registered in field initialisers so that registration happens while the
     * fragment is being created, before it starts, as the activity-result API requires.
     */
    private final ActivityResultLauncher<SelectConfig> mPictureLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {

        @Override
        public void onActivityResult(List<SelectMediaEntity> data) {
            // A null or empty selection opens nothing.
            if (data == null || data.isEmpty()) {
                return;
            }
            // Only the first selected file is edited, even if the picker returned several.
            PictureEditActivity.goTo(mActivity, data.get(0).getPath(), mItem.fragmentClass);
        }
    });

    private final ActivityResultLauncher<SelectConfig> mVideoLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {

        @Override
        public void onActivityResult(List<SelectMediaEntity> data) {
            if (data == null || data.isEmpty()) {
                return;
            }
            VideoEditingActivity.goTo(mActivity, data.get(0).getPath(), mItem.fragmentClass);
        }
    });
    /**
     * The tool from the last tap, written just before a launcher starts and read by both result
     * callbacks.
     */
    private EditItem mItem;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mPictureAdapter = new StkBaseAdapter<>(3, R.layout.item_edit);
        mDataBinding.rvPicture.setAdapter(mPictureAdapter);
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, 0, 34, 22));
        mPictureAdapter.setOnItemClickListener(this);

        mVideoAdapter = new StkBaseAdapter<>(3, R.layout.item_edit);
        mDataBinding.rvVideo.setAdapter(mVideoAdapter);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvVideo.addItemDecoration(new GridSpacingItemDecoration(3, 0, 34, 22));
        mVideoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // addData appends items, so the grids hold each tool once only if this runs a single time
        // per view.
        getImageData();
        getVideoData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The grid that was tapped picks the launcher and its picker setup: photo selection for
        // the picture tools, video selection for the video tools.
        mItem = (EditItem) adapter.getItem(position);
        if (adapter == mPictureAdapter) {
            mPictureLauncher.launch(SelectConfig.getPhotoSelConfig());
        }
        if (adapter == mVideoAdapter) {
            mVideoLauncher.launch(SelectConfig.getVideoSelConfig(0));
        }
    }

    private void getImageData() {
        // The order of the addData calls is the order in which the tools appear in the grid.
        mPictureAdapter.addData(new EditItem(R.drawable.aatiezhi, R.string.sticker, BasePictureEditFragment.PictureEditTargets.sticker));
        mPictureAdapter.addData(new EditItem(R.drawable.aawenzi, R.string.text, BasePictureEditFragment.PictureEditTargets.addText));
        mPictureAdapter.addData(new EditItem(R.drawable.aacaijian, R.string.cropping, BasePictureEditFragment.PictureEditTargets.crop));
        mPictureAdapter.addData(new EditItem(R.drawable.aahuabi, R.string.graffiti, BasePictureEditFragment.PictureEditTargets.graffiti));
        mPictureAdapter.addData(new EditItem(R.drawable.aapintu, R.string.puzzle, BasePictureEditFragment.PictureEditTargets.freeSplicing));
        mPictureAdapter.addData(new EditItem(R.drawable.aalvjing, R.string.filter, BasePictureEditFragment.PictureEditTargets.filter));
    }

    private void getVideoData() {
        mVideoAdapter.addData(new EditItem(R.drawable.aabeijng, R.string.background, BaseVideoEditFragment.VideoEditTargets.background));
        mVideoAdapter.addData(new EditItem(R.drawable.aabiansu, R.string.acceleration, BaseVideoEditFragment.VideoEditTargets.speed));
        mVideoAdapter.addData(new EditItem(R.drawable.aajianji, R.string.clip, BaseVideoEditFragment.VideoEditTargets.crop));
        mVideoAdapter.addData(new EditItem(R.drawable.aapeiyue, R.string.soundtrack, BaseVideoEditFragment.VideoEditTargets.soundtrack));
        mVideoAdapter.addData(new EditItem(R.drawable.aapinjie, R.string.splicing, BaseVideoEditFragment.VideoEditTargets.splicing));
        mVideoAdapter.addData(new EditItem(R.drawable.aaxuanzhuan, R.string.rotate, BaseVideoEditFragment.VideoEditTargets.rotate));
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
