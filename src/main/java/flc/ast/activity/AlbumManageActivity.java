/*
 * Shows the device's photos or videos, chosen by the AlbumType passed in the launch intent, in a
 * three-column grid grouped under per-day header rows, with a sticky header that follows
 * scrolling. Loading starts after the view-permission request in initData, runs MediaQueryUtil on
 * a background thread through RxUtil, and hands a flattened list of header and content MediaItems
 * to FileManageAdapter. The title-bar end button toggles the adapter's edit mode; in edit mode
 * taps select items, and the bottom bar shares, collects, copies into the encryption folder or
 * moves to the recycle bin whatever the adapter holds as selected. mMode is read in onCreate, and
 * getData reloads the list after a delete and on every resume but the first.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.FileManageAdapter;
import flc.ast.databinding.ActivityAlbumManageBinding;
import flc.ast.sticky.StickyHeadContainer;
import flc.ast.sticky.StickyItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import media.select.AlbumType;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;

import util.PathUtil;

import media.MediaQueryUtil;

import model.CollectEntity;
import model.MediaItem;

import moguyun.shipin.android.R;

import data.AppStore;

import util.MediaDeleteUtil;
import util.MimeTypeUtil;
import util.ShareTask;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;

public class AlbumManageActivity extends BaseAc<ActivityAlbumManageBinding> {
    /**
     * Also driven by CollectManageActivity, whose getData and onDelete fill and clear this same
     * adapter.
     */
    public FileManageAdapter mFileManageAdapter;
    /**
     * Set from the "type" extra in onCreate; it picks the title in initView and the media kind
     * queried in getData.
     */
    public AlbumType mMode;
    /**
     * Created in setStickHead at the end of initView; getData's callback turns it on only when the
     * list has at least one row.
     */
    public StickyItemDecoration mStickyItemDecoration;
    /**
     * Stays true until the first onResume ends, so that resume does not start a second load on top
     * of the one initData starts after the permission is granted.
     */
    private boolean isTheFirst = true;

    /**
     * Builds the decoration that treats rows of view type SELECT_ADAPTER_HEAD as sticky headers
     * and draws them through the container in the layout. The container gets a callback into this
     * activity to bind its content.
     */
    private void setStickHead() {
        StickyHeadContainer container = mDataBinding.stickyHeadContainer;
        mStickyItemDecoration = new StickyItemDecoration(container, FileManageAdapter.SELECT_ADAPTER_HEAD);
        mStickyItemDecoration.listener = new StickyListener(container);
        container.setDataCallback(new HeadDataListener(this));
        mDataBinding.rvMange.addItemDecoration(mStickyItemDecoration);
    }

    /** Lets the decoration show, hide and offset the sticky head container. */
    public static class StickyListener implements StickyItemDecoration.StickyHeaderListener {
        public final StickyHeadContainer container;

        public StickyListener(StickyHeadContainer container) {
            this.container = container;
        }
    }

    /** Lets the decoration bind the sticky head (date, select-all) from the activity's list. */
    public static class HeadDataListener implements StickyHeadContainer.DataCallback {
        public final AlbumManageActivity activity;

        public HeadDataListener(AlbumManageActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Builds a picker entity for a bare file path, used where paths come from storage rather than
     * a media query. dateAdded is the file's last-modified time in whole seconds (milliseconds
     * divided by 1000), the same unit getData multiplies back by 1000. MIME codes 21 to 30 mark a
     * video and also fill its duration; codes 31 to 38 mark an image; any other or unknown type
     * returns the entity with no type set, which this class's onDelete then handles through the
     * video URI.
     */
    public SelectMediaEntity getSelectMediaEntity(String path) {
        SelectMediaEntity entity = new SelectMediaEntity();
        entity.setPath(path);
        entity.setDateAdded((int) (FileUtils.getFileLastModified(path) / 1000));
        MimeTypeUtil.MimeInfo mimeInfo = MimeTypeUtil.getMimeInfo(path);
        boolean isVideo = mimeInfo != null && mimeInfo.code >= 21 && mimeInfo.code <= 30;
        MediaType.Type type;
        if (isVideo) {
            entity.setDuration(MediaUtil.getDuration(path));
            type = MediaType.Type.VIDEO;
        } else {
            mimeInfo = MimeTypeUtil.getMimeInfo(path);
            boolean isImg = mimeInfo != null && mimeInfo.code >= 31 && mimeInfo.code <= 38;
            if (isImg) {
                type = MediaType.Type.IMAGE;
            } else {
                return entity;
            }
        }
        entity.setType(type);
        return entity;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.ivIsSelectAll) {
            mFileManageAdapter.setSelectAll(position);
        } else {
            if (adapter.getItemViewType(position) == FileManageAdapter.SELECT_ADAPTER_HEAD) {
                return;
            }
            if (mFileManageAdapter.isEdit()) {
                mFileManageAdapter.setSelect(position);
            } else {
                AlbumDetailsActivity.goTo(mContext, mFileManageAdapter.getItem(position).entity);
            }
        }
    }

    public void onShare() {
        if (getSelectData().size() == 0) {
            ToastUtils.showShort(R.string.please_select_the_content_you_want_to_share);
        } else {
            LinkedList<String> paths = new LinkedList<>();
            for (SelectMediaEntity entity : getSelectData()) {
                paths.add(entity.getPath());
            }
            if (paths.size() == 1) {
                File file = FileUtils.getFileByPath(paths.get(0));
                if (file != null && file.exists()) {
                    Uri contentUri = UriUtils.file2Uri(file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);

                    String mimeType;
                    switch (FileUtils.getFileExtension(file.getPath()).toLowerCase()) {
                        case "jpg":
                            mimeType = "image/*";
                            break;
                        case "png":
                        case "jpeg":
                            mimeType = "image/*";
                            break;
                        case "pdf":
                            mimeType = "application/pdf";
                            break;
                        case "doc":
                        case "docx":
                            mimeType = "application/msword";
                            break;
                        case "txt":
                            mimeType = "text/plain";
                            break;
                        case "xls":
                        case "xlsx":
                            mimeType = "application/vnd.ms-excel";
                            break;
                        case "ppt":
                            mimeType = "application/vnd.ms-powerpoint";
                            break;
                        case "mp3":
                        case "wav":
                        case "aac":
                            mimeType = "audio/*";
                            break;
                        case "avi":
                        case "mp4":
                        case "mkv":
                            mimeType = "video/*";
                            break;
                        default:
                            mimeType = "*/*";
                            break;
                    }

                    intent.setType(mimeType);
                    // The chooser makes the user pick the receiving app each time instead of using
                    // a default.
                    mContext.startActivity(Intent.createChooser(intent, "Share to"));
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("*/*");
                RxUtil.create(new ShareTask(paths, intent, mContext));
            }
        }
    }

    /**
     * Requests the image and video access permission with an explanatory text; only on grant is
     * the loading dialog shown and getData started, so after a denial nothing is loaded.
     */
    private void getPermission() {
        String viewPermission = getString(R.string.get_view_permission);
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(viewPermission)
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.loading));
                    getData();
                }
            }).request();
    }

    /**
     * Starts the screen for the given album type, which onCreate reads back from the "type" extra.
     */
    public static void goTo(Context context, AlbumType mode) {
        Intent intent = new Intent(context, AlbumManageActivity.class);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    /**
     * Copies the file into recycle_bin under the app root folder, keeping its file name; onDelete
     * calls this before removing the original, so the copy is made while the file still exists.
     */
    public void addRecycleBin(String path) {
        FileUtils.copy(path, PathUtil.getRootDir() + "/recycle_bin/" + FileUtils.getFileName(path));
    }

    /**
     * Queries media for mMode on a background thread and flattens it into grid rows: the first
     * item, and every item whose day differs from the previous item's, gets an extra row flagged
     * true ahead of its normal row flagged false. For example, items A and B on one day and C on
     * the next give A(true), A(false), B(false), C(true), C(false). Only neighbours are compared,
     * so items of one day form a single group only when they are adjacent in the query result.
     */
    public void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItem>> emitter) {
                List<SelectMediaEntity> result = MediaQueryUtil.queryMedia(mContext, mMode);
                if (result.size() == 0) {
                    emitter.onNext(null);
                    return;
                }

                List<MediaItem> mediaItemList = new ArrayList<>();
                mediaItemList.add(new MediaItem(result.get(0), true));
                mediaItemList.add(new MediaItem(result.get(0), false));
                for (int i = 1; i < result.size(); i++) {
                    // dateAdded is in seconds; multiplying by 1000L keeps the product in long
                    // arithmetic, so it cannot overflow an int. The year-month-day format makes
                    // all times within one day give the same string.
                    String date1 = TimeUtils.millis2String(result.get(i - 1).getDateAdded() * 1000L, "yyyy年MM月dd日");
                    String date2 = TimeUtils.millis2String(result.get(i).getDateAdded() * 1000L, "yyyy年MM月dd日");
                    // Both strings have the same fixed format, so contains here acts as an
                    // equality test.
                    boolean haveDate = !date1.contains(date2);
                    mediaItemList.add(new MediaItem(result.get(i), haveDate));
                    if (haveDate) {
                        mediaItemList.add(new MediaItem(result.get(i), false));
                    }
                }

                emitter.onNext(mediaItemList);
            }

            @Override
            public void accept(List<MediaItem> list) {
                // With no rows the sticky decoration is switched off, so no header is drawn over
                // the empty view.
                mStickyItemDecoration.setEnabled(list != null && list.size() != 0);
                mFileManageAdapter.setList(list);
                // The loading dialog shown by getPermission or onDelete is closed 200 ms after the
                // list is set, not right away.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                }, 200);
            }
        });
    }

    /**
     * Selection state lives in the adapter; every bottom-bar action reads it through here.
     */
    public List<SelectMediaEntity> getSelectData() {
        return mFileManageAdapter.getSelectData();
    }

    @Override
    public void initData() {
        // Loading waits for the permission result, which is why onResume skips its first call.
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCollect.setOnClickListener(this);
        mDataBinding.tvEncrypt.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mFileManageAdapter = new FileManageAdapter(3);
        mDataBinding.rvMange.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvMange.setAdapter(mFileManageAdapter);
        // Registers each group header's select-all icon for child clicks, which
        // onItemClickCallback handles.
        mFileManageAdapter.addChildClickViewIds(R.id.ivIsSelectAll);
        mFileManageAdapter.setOnItemChildClickListener(this);
        mFileManageAdapter.setOnItemClickListener(this);
        // The select-all icon in the fixed sticky head is not an adapter row, so its clicks go to
        // onClickCallback instead.
        mDataBinding.selectHead.ivSelectAll.setOnClickListener(this);
        // Any mode other than PHOTO, including a missing extra, gets the video title.
        if (mMode == AlbumType.PHOTO) {
            mTitle.setTitleText(R.string.picture_album);
        } else {
            mTitle.setTitleText(R.string.video_album);
        }
        mFileManageAdapter.setEmptyView(R.layout.item_manage_empty);

        // The decoration is attached last, after the layout manager and adapter are set on the
        // list.
        setStickHead();
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.ivIsSelectAll) {
            // The head position is the last header the container drew, so the click selects or
            // unselects the date group currently pinned at the top.
            int position = mDataBinding.stickyHeadContainer.getLastStickyHeadPosition();
            mFileManageAdapter.setSelectAll(position);
        }
        switch (v.getId()) {
            case R.id.tvShare:
                onShare();
                break;
            case R.id.tvCollect:
                if (getSelectData().size() == 0) {
                    ToastUtils.showShort(R.string.please_select_the_content_you_want_to_collect);
                    return;
                }

                // Each selected path is stored as a favourite in the collect DAO; the selection
                // itself is left as it is.
                for (SelectMediaEntity entity : getSelectData()) {
                    CollectEntity collect = new CollectEntity();
                    collect.path = entity.getPath();
                    AppStore.getInstance().getCollectDao().add(collect);
                }
                ToastUtils.showShort(R.string.collected);
                break;
            case R.id.tvEncrypt:
                if (getSelectData().size() == 0) {
                    ToastUtils.showShort(R.string.please_select_the_content_to_be_encrypted);
                    return;
                }

                // Copies each selected file into the encryption folder under the app root, leaving
                // the original in place; the encrypt manager reloads afterwards so it picks up the
                // new files.
                for (SelectMediaEntity entity : getSelectData()) {
                    String newPath = PathUtil.getRootDir() + "/encryption/" + FileUtils.getFileName(entity.getPath());
                    FileUtils.copy(entity.getPath(), newPath);
                }
                AppStore.getInstance().getEncryptManager().reload();
                ToastUtils.showShort(R.string.encrypted);
                break;
            case R.id.tvDelete:
                if (getSelectData().size() == 0) {
                    ToastUtils.showShort(R.string.please_select_the_content_you_want_to_delete);
                    return;
                }
                onDelete();
                break;
        }
    }

    @Override
    public void onClickEnd() {
        // A true result switches to the edit layout: the title action becomes cancel and the
        // bottom bar and select-all icon appear. Otherwise the manage action comes back and both
        // are hidden.
        if (mFileManageAdapter.toggleEditMode()) {
            mTitle.setEndViewStart(R.drawable.icon_qx);
            mTitle.setEndText(R.string.cancel);
            mDataBinding.clBottom.setVisibility(View.VISIBLE);
            mDataBinding.selectHead.ivSelectAll.setVisibility(View.VISIBLE);
        } else {
            mTitle.setEndViewStart(R.drawable.icon_gl);
            mTitle.setEndText(R.string.administration);
            mDataBinding.clBottom.setVisibility(View.GONE);
            mDataBinding.selectHead.ivSelectAll.setVisibility(View.GONE);
        }
    }

    @Override
    public int onCreate() {
        // The mode is read here because initView sets the title from it and getData queries with
        // it; a missing extra leaves it null.
        mMode = (AlbumType) getIntent().getSerializableExtra("type");
        return R.layout.activity_album_manage;
    }

    /**
     * Needs the manage-external-storage permission. On grant, each selected file is first copied
     * to the recycle bin, then removed through MediaStore, using the images URI for IMAGE entities
     * and the video URI for every other type. Afterwards the list reloads; the emitted empty
     * string only signals that the work is done.
     */
    public void onDelete() {
        String deletePermission = getString(R.string.get_delete_permission);
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(deletePermission)
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.loading));
                    RxUtil.create(new RxUtil.Callback<String>() {

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (SelectMediaEntity entity : getSelectData()) {
                                addRecycleBin(entity.getPath());
                                String path = entity.getPath();
                                if (entity.getType() == MediaType.Type.IMAGE) {
                                    MediaDeleteUtil.deleteMedia(path, mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                } else {
                                    MediaDeleteUtil.deleteMedia(path, mContext, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                }
                            }
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String s) {
                            getData();
                            mFileManageAdapter.clear();
                        }
                    });
                }
            }).request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, for example on return from the detail screen, reload so that changes made
        // elsewhere show up.
        if (!isTheFirst) {
            getData();
        }
        isTheFirst = false;
    }
}
