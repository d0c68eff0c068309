/*
 * Lists the albums of one type, private or public, chosen by the "type" extra, in a three-column
 * grid. A synthetic entry with id -1 is appended to serve as the add-album button. Adding and
 * renaming both go through one RenameDialog, and deleting goes through AlbumEditDialog. Each of
 * these is followed by a reload from the album DAO. mClickItem records the last tapped entry so
 * the dialog callbacks know which album to act on. The list also reloads in onResume, so changes
 * made on other screens show up on return.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import data.AppStore;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.AlbumEntity;
import flc.ast.databinding.ActivityAlbumListBinding;
import flc.ast.dialog.AlbumEditDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.GridSpacingItemDecoration;

import java.util.List;

import moguyun.shipin.android.R;

import stark.common.basic.event.EventStatProxy;

import storage.StoragePath;

public class AlbumListActivity extends BaseAc<ActivityAlbumListBinding> implements AlbumEditDialog.AlbumEditListener, RenameDialog.RenameListener {
    /**
     * Read from the intent in onCreate; getData ignores any value other than private1 and public1.
     */
    private AlbumEntity.AlbumType mType;

    private AlbumAdapter mAlbumAdapter;

    private RenameDialog mRenameDialog;
    /**
     * Overwritten on every item tap; onDelete, onRename and onNewName all act on this entry.
     */
    private AlbumEntity mClickItem;

    private void getData() {
        switch (mType) {
            case private1:
                mTitle.setTitleText(R.string.private_album);
                setupAlbumList(R.drawable.cpq_smxc);
                break;
            case public1:
                mTitle.setTitleText(R.string.public_album);
                setupAlbumList(R.drawable.cqp_gkxc);
                break;
        }
    }

    private void setupAlbumList(@DrawableRes int coverRes) {
        // The returned list must be mutable, since the add entry is appended to it.
        List<AlbumEntity> albums = AppStore.getInstance().getAlbumDao().getByType(mType);
        // Extra entry with id -1 that is used to create a new album
        AlbumEntity button = new AlbumEntity();
        // Id -1 marks this as the add entry; onNewName treats it, and id 0, as "create new".
        button.id = -1;
        button.type = mType;
        button.coverRes = coverRes;
        albums.add(button);
        // The list passes through AlbumEntity.arrangeList before it reaches the adapter.
        AlbumEntity.arrangeList(albums);
        mAlbumAdapter.setList(albums);
    }

    public static void goTo(Context context, AlbumEntity.AlbumType type) {
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(mAlbumAdapter);
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvAlbumList.addItemDecoration(new GridSpacingItemDecoration(3, 10));

        // Taps on the edit icon are reported as child clicks; the default branch below recognises
        // them by view id.
        mAlbumAdapter.addChildClickViewIds(R.id.ivAlbumEdit);
        mAlbumAdapter.setOnItemClickListener(this);
        mAlbumAdapter.setOnItemChildClickListener(this);

        mRenameDialog = new RenameDialog(mContext, this);
    }

    @Override
    public int onCreate() {
        mType = (AlbumEntity.AlbumType) getIntent().getSerializableExtra("type");
        return R.layout.activity_album_list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int p) {
        mClickItem = (AlbumEntity) adapter.getItem(p);
        // The adapter's view type decides the action: the add entry opens the name dialog,
        // TYPE_MORE does nothing, and any other entry is a real album.
        switch (adapter.getItemViewType(p)) {
            case AlbumAdapter.TYPE_ADD:
                // mClickItem is now the id -1 entry, so the name entered is inserted as a new
                // album.
                mRenameDialog.show();
                break;
            case AlbumAdapter.TYPE_MORE:
                break;
            default:
                if (view.getId() == R.id.ivAlbumEdit) {
                    new XPopup
                            .Builder(mContext)
                            .isDestroyOnDismiss(true)
                            .popupPosition(PopupPosition.Left)
                            .atView(view)
                            .hasShadowBg(false)
                            .asCustom(new AlbumEditDialog(mContext, this))
                            .show();
                } else {
                    // Private albums go through password entry first, while public albums open
                    // straight into management.
                    if (mType == AlbumEntity.AlbumType.private1) {
                        EnterPasswordActivity.goTo(mContext, mClickItem);
                    }
                    if (mType == AlbumEntity.AlbumType.public1) {
                        PrivateManageActivity.goTo(mContext, mClickItem.name, mClickItem.path);
                    }
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onDelete() {
        // Removes the album from storage and then rebuilds the list from the DAO.
        AppStore.getInstance().getAlbumDao().delete(mClickItem);
        getData();
    }

    @Override
    public void onRename() {
        // Same dialog as for adding, but mClickItem is a real album, so onNewName updates it.
        mRenameDialog.show(R.string.rename_album);
    }

    @Override
    public void onNewName(String newName) {
        AlbumEntity albumEntity = new AlbumEntity();
        albumEntity.name = newName;
        // The type comes from the tapped entry; the add entry carries mType, so new albums join
        // the list being shown.
        albumEntity.type = mClickItem.type;

        // A real id updates the existing record. For id 0 or -1, a new album is inserted, e.g.
        // tapping the add entry (-1) creates one.
        if (mClickItem.id != 0 && mClickItem.id != -1) {
            mClickItem.name = newName;
            AppStore.getInstance().getAlbumDao().update(mClickItem);
        } else {
            // The storage path is built from "/album" and the current album count.
            albumEntity.path = StoragePath.create("/album", AppStore.getInstance().getAlbumDao().getSize());
            AppStore.getInstance().getAlbumDao().insert(albumEntity);
        }
        getData();
    }
}
