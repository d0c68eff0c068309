/*
 * A menu page whose four entries open the collect manager, the album manager for photos or for
 * videos, and the recycle-bin manager. initView binds the click handler through data binding.
 * Every click goes through the base onClickCallback first, and the switch then chooses the screen
 * by view id.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.AlbumManageActivity;
import flc.ast.activity.CollectManageActivity;
import flc.ast.activity.RecycleBinManageActivity;
import flc.ast.databinding.FragmentAlbumManagementBinding;

import moguyun.shipin.android.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

import media.select.AlbumType;

public class AlbumManageFragment extends BaseNoModelFragment<FragmentAlbumManagementBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_album_management;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.setClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        switch (view.getId()) {
            case R.id.llFavoriteAlbum:
                startActivity(CollectManageActivity.class);
                break;
            case R.id.llPictureAlbum:
                // One activity serves both the photo and the video entries; only the AlbumType
                // argument differs.
                AlbumManageActivity.goTo(mContext, AlbumType.PHOTO);
                break;
            case R.id.llVideoAlbum:
                AlbumManageActivity.goTo(mContext, AlbumType.VIDEO);
                break;
            case R.id.layoutMove:
                RecycleBinManageActivity.goTo(mContext);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
