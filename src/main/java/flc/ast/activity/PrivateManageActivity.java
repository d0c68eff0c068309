/*
 * Lists the media files kept in a private folder: the app's files path followed by the "path"
 * extra. The files are grouped by calendar day, with header entries for the sticky decoration.
 * Picked media can be copied into the folder through SelectContract. Deleting passes each selected
 * file to addRecycleBin before removing it. The class builds on AlbumManageActivity's adapter,
 * sticky decoration, selection and dialog helpers. getData is the refresh used on start and after
 * deletion. The goTo overloads open this class or a subclass with the same title and path extras.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivityAlbumManageBinding;
import flc.ast.utils.SelectContract;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

import moguyun.shipin.android.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import util.FileNameFilter;
import com.blankj.utilcode.util.FileUtils;
import util.PathUtil;

public class PrivateManageActivity extends AlbumManageActivity {
    private String mPath;

    /**
     * Copies each picked file into mPath under its original file name; this callback does not
     * reload the list.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> selectMediaEntities) {
            for (SelectMediaEntity entity : selectMediaEntities) {
                String path = mPath + "/" + FileUtils.getFileName(entity.getPath());
                FileUtils.copy(entity.getPath(), path);
            }
        }
    });

    @Override
    public void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItem>> emitter) {
                // Lists the folder without recursion, keeps only names accepted by FileNameFilter,
                // and sorts by last-modified time with the newest first.
                List<File> files = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(mPath), new FileNameFilter(), false, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                if (files.size() == 0) {
                    emitter.onNext(null);
                    return;
                }
                List<MediaItem> mediaItemList = new ArrayList<>();

                // each date group starts with a header entry followed by the item itself
                SelectMediaEntity firstEntity = getSelectMediaEntity(files.get(0).getPath());
                mediaItemList.add(new MediaItem(firstEntity, true));
                mediaItemList.add(new MediaItem(firstEntity, false));
                for (int i = 1; i < files.size(); i++) {
                    File file = files.get(i);
                    SelectMediaEntity entity = getSelectMediaEntity(file.getPath());
                    long mediaTime = FileUtils.getFileLastModified(file.getPath());
                    long lastMediaTime = FileUtils.getFileLastModified(files.get(i - 1).getPath());
                    String cnLastTime = TimeUtil.getCnYmd(lastMediaTime);
                    String cnTime = TimeUtil.getCnYmd(mediaTime);
                    // Both times are formatted as calendar dates. Files from the same day give
                    // equal strings, so contains is true and no header is added.
                    boolean sameDay = cnLastTime.contains(cnTime);
                    boolean haveDate = !sameDay;
                    mediaItemList.add(new MediaItem(entity, haveDate));

                    if (haveDate) {
                        mediaItemList.add(new MediaItem(entity, false));
                    }
                }
                emitter.onNext(mediaItemList);
            }

            @Override
            public void accept(List<MediaItem> list) {
                // The sticky header is enabled only when there is at least one entry.
                mStickyItemDecoration.setEnabled(list != null && list.size() != 0);

                mFileManageAdapter.setList(list);
                new Handler().postDelayed(() -> {
                    mFileManageAdapter.notifyItemChanged(mFileManageAdapter.getData().size() - 1);
                }, 200);

            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        mTitle.setTitleText(title);

        mDataBinding.ivAdd.setVisibility(View.VISIBLE);
        mDataBinding.ivAdd.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v == mDataBinding.ivAdd) {
            mLauncher.launch(SelectConfig.getMultiAllConfig());
        }
    }

    @Override
    public int onCreate() {
        // mPath must be set before super.onCreate. For example, the extra "/recycle_bin" gives the
        // files path followed by "/recycle_bin".
        mPath = PathUtil.getFilesPath() + getIntent().getStringExtra("path");
        return super.onCreate();
    }

    @Override
    public void onDelete() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // addRecycleBin gets each path before the file is deleted, so the file still
                // exists when that call runs.
                for (SelectMediaEntity entity : getSelectData()) {
                    addRecycleBin(entity.getPath());
                    FileUtils.delete(entity.getPath());
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // The folder is reloaded from disk, then the loading dialog is closed and the
                // adapter's clear is called.
                getData();
                dismissDialog();

                mFileManageAdapter.clear();
            }
        });
    }

    public static void goTo(Context context, String title, String path) {
        goTo(context, title, path, PrivateManageActivity.class);
    }

    /**
     * This overload lets subclasses open themselves with the same title and path extras.
     */
    public static void goTo(Context context, String title, String path, Class<? extends Activity> aClass) {
        Intent intent = new Intent(context, aClass);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
}
