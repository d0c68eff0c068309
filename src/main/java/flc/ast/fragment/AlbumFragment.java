/*
 * Shows public and private albums in two three-column grids and reloads both from the album DAO
 * whenever the fragment resumes while visible. Taps on the grids or on an edit icon all come back
 * to one callback, which records the tapped entry in mClickItem. The rename dialog and the edit
 * popup call back later into onNewName, onRename and onDelete, which use that entry to insert,
 * rename or delete an album and then reload both lists.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import flc.ast.activity.AlbumListActivity;
import flc.ast.activity.EnterPasswordActivity;
import flc.ast.activity.PrivateManageActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.AlbumEntity;
import flc.ast.databinding.FragmentAlbumBinding;
import flc.ast.dialog.AlbumEditDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import storage.StoragePath;

import moguyun.shipin.android.R;

import data.AppStore;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class AlbumFragment extends BaseNoModelFragment<FragmentAlbumBinding> implements RenameDialog.RenameListener, AlbumEditDialog.AlbumEditListener {

    private RenameDialog mRenameDialog;
    private AlbumAdapter mPublicAdapter;
    private AlbumAdapter mPrivateAdapter;
    /**
     * The entry from the last tap, shared with the dialog callbacks; it stays null until the first
     * tap.
     */
    private AlbumEntity mClickItem;

    @Override
    public int onCreate() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mPublicAdapter = createAdapter(mDataBinding.rvPublicAlbum);
        mPrivateAdapter = createAdapter(mDataBinding.rvPrivateAlbum);
        mRenameDialog = new RenameDialog(mContext, this);
        mDataBinding.ivPrivate.setOnClickListener(this);
    }

    /**
     * Both grids share this setup and route item and child clicks to this fragment, so
     * onItemClickCallback tells the grids apart by comparing adapter references.
     */
    private AlbumAdapter createAdapter(RecyclerView rv) {
        AlbumAdapter adapter = new AlbumAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpacingItemDecoration(3, 10));
        // Registering ivAlbumEdit lets a tap on the edit icon arrive separately from a tap on the
        // tile; the view-id check in the default branch tells them apart.
        adapter.addChildClickViewIds(R.id.ivAlbumEdit);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        switch (view.getId()) {
            case R.id.ivPrivate:
                AlbumListActivity.goTo(mContext, AlbumEntity.AlbumType.private1);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mClickItem = (AlbumEntity) adapter.getItem(position);
        // The adapter's view type picks the action: a more tile opens the full list for the album
        // type, an add tile opens the name dialog, and anything else is a real album.
        switch (adapter.getItemViewType(position)) {
            case AlbumAdapter.TYPE_MORE:
                AlbumListActivity.goTo(mContext, mClickItem.type);
                break;
            case AlbumAdapter.TYPE_ADD:
                mRenameDialog.show();
                break;
            default:
                if (view.getId() == R.id.ivAlbumEdit) {
                    // A new popup is built for each tap and destroyed on dismiss, placed to the
                    // left of the tapped icon.
                    new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Left)
                        .atView(view)
                        .hasShadowBg(false)
                        .asCustom(new AlbumEditDialog(mContext, this))
                        .show();
                    return;
                }
                // Private albums go through the password screen first; public albums open their
                // manage screen directly with the album's name and path.
                if (adapter == mPrivateAdapter) {
                    EnterPasswordActivity.goTo(mContext, mClickItem);
                }
                if (adapter == mPublicAdapter) {
                    PrivateManageActivity.goTo(mContext, mClickItem.name, mClickItem.path);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reuses onResume so that showing the fragment again reloads both lists; a hidden fragment
        // skips the reload.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getData();
        }
    }

    private void getData() {
        setupAlbumList(AlbumEntity.AlbumType.public1, R.drawable.cpq_gkxc2, mPublicAdapter);
        setupAlbumList(AlbumEntity.AlbumType.private1, R.drawable.cpq_smxc, mPrivateAdapter);
    }

    /**
     * 根据指定 AlbumType settting Adapter
     */
    private void setupAlbumList(AlbumEntity.AlbumType type, @DrawableRes int icon, AlbumAdapter adapter) {
        // The same placeholder object, with id -1, is added at the front and at the end. For
        // example, with stored albums A and B, the list is placeholder, A, B, placeholder before
        // arrangeList reorders it.
        List<AlbumEntity> list = AppStore.getInstance().getAlbumDao().getByType(type);
        AlbumEntity albumEntity0 = new AlbumEntity();
        albumEntity0.id = -1;
        albumEntity0.type = type;
        albumEntity0.coverRes = icon;
        list.add(0, albumEntity0);
        list.add(albumEntity0);
        AlbumEntity.arrangeList(list);
        adapter.setList(list);
    }

    @Override
    public void onNewName(String name) {
        AlbumEntity albumEntity = new AlbumEntity();
        albumEntity.name = name;
        albumEntity.type = mClickItem.type;
        // An id of 0 or -1 takes the insert path, and the placeholders carry -1. In that case a
        // new album of the tapped type gets a path built from "/album" and the current album
        // count. Any other id renames the tapped album in place.
        if (mClickItem.id == 0 || mClickItem.id == -1) {
            albumEntity.path = StoragePath.create("/album", AppStore.getInstance().getAlbumDao().getSize());
            AppStore.getInstance().getAlbumDao().insert(albumEntity);
        } else {
            mClickItem.name = name;
            AppStore.getInstance().getAlbumDao().update(mClickItem);
        }
        getData();
    }

    @Override
    public void onDelete() {
        // mClickItem is the album whose edit icon opened the popup, because that tap set it first.
        AppStore.getInstance().getAlbumDao().delete(mClickItem);
        getData();
    }

    @Override
    public void onRename() {
        // mClickItem holds a real id here, so the name the dialog returns takes the update branch
        // of onNewName.
        mRenameDialog.show(R.string.rename_album);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
