/*
 * Reuses the album details screen as an editing entry point. It hides the bottom action bar and
 * shows a three-column grid of editing tools. Which tools appear depends on whether the entity is
 * a video or an image. Tapping a tool opens VideoEditingActivity or PictureEditActivity with the
 * media path and that tool's fragment class.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BasePictureEditFragment.PictureEditTargets;
import flc.ast.BaseVideoEditFragment.VideoEditTargets;
import flc.ast.adapter.StkBaseAdapter;

import model.EditItem;

import moguyun.shipin.android.R;

public class AlbumEditActivity extends AlbumDetailsActivity {


    private StkBaseAdapter<EditItem> mEditAdapter;

    @Override
    public void initView() {
        // The parent sets up the preview and reads the entity before the grid is built.
        super.initView();

        mDataBinding.clBottom.setVisibility(View.GONE);
        mDataBinding.rvEdit.setVisibility(View.VISIBLE);

        mEditAdapter = new StkBaseAdapter<>(3, R.layout.item_album_edit);
        mDataBinding.rvEdit.setAdapter(mEditAdapter);
        mDataBinding.rvEdit.setLayoutManager(new GridLayoutManager(mContext, 3));

        // Clears the date text that the parent placed on the title bar.
        mTitle.setBackText("");

        // Grid taps arrive in onItemClickCallback below.
        mEditAdapter.setOnItemClickListener(this);

    }

    /**
     * The order of the addData calls sets the order of the tools in the grid.
     */
    private void getVideoData() {
        mEditAdapter.addData(new EditItem(R.drawable.icon_py, R.string.soundtrack, VideoEditTargets.soundtrack));
        mEditAdapter.addData(new EditItem(R.drawable.icon_cj, R.string.clip, VideoEditTargets.crop));
        mEditAdapter.addData(new EditItem(R.drawable.icon_pj3, R.string.splicing, VideoEditTargets.splicing));
        mEditAdapter.addData(new EditItem(R.drawable.icon_js, R.string.acceleration, VideoEditTargets.speed));
        mEditAdapter.addData(new EditItem(R.drawable.icon_wb, R.string.rotate, VideoEditTargets.rotate));
        mEditAdapter.addData(new EditItem(R.drawable.icon_bj, R.string.background, VideoEditTargets.background));
    }

    private void getImageData() {
        mEditAdapter.addData(new EditItem(R.drawable.icon_wb, R.string.text, PictureEditTargets.addText));
        mEditAdapter.addData(new EditItem(R.drawable.icon_cj, R.string.cropping, PictureEditTargets.crop));
        mEditAdapter.addData(new EditItem(R.drawable.icon_lj, R.string.filter, PictureEditTargets.filter));
        mEditAdapter.addData(new EditItem(R.drawable.icon_tz, R.string.sticker, PictureEditTargets.sticker));
        mEditAdapter.addData(new EditItem(R.drawable.icon_pt, R.string.puzzle, PictureEditTargets.freeSplicing));
        mEditAdapter.addData(new EditItem(R.drawable.icon_ty, R.string.graffiti, PictureEditTargets.graffiti));
    }

    @Override
    public void initData() {
        // Media types other than VIDEO and IMAGE leave the grid empty and the title unchanged.
        switch (mSelectMediaEntity.getType()) {
            case VIDEO:
                mTitle.setTitleText(R.string.video_editing);
                getVideoData();
                break;
            case IMAGE:
                getImageData();
                mTitle.setTitleText(R.string.image_editing);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int p) {
        // The list is filled by type in initData, so the tapped item's fragmentClass belongs to
        // the same editor chosen below.
        EditItem item = mEditAdapter.getItem(p);

        switch (mSelectMediaEntity.getType()) {
            case VIDEO:
                // The editor opens straight on the fragment for the tapped tool.
                VideoEditingActivity.goTo(mContext, mSelectMediaEntity.getPath(), item.fragmentClass);
                break;
            case IMAGE:
                PictureEditActivity.goTo(mContext, mSelectMediaEntity.getPath(), item.fragmentClass);
                break;
        }
    }

    public static void goTo(Context context, SelectMediaEntity selectMediaEntity) {
        Intent intent = new Intent(context, AlbumEditActivity.class);
        // The inherited onCreate reads the entity back under the key "data".
        intent.putExtra("data", selectMediaEntity);
        context.startActivity(intent);
    }
}
