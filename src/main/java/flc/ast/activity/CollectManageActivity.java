/*
 * Reuses the album screen for the favourites list. getData reads the stored favourite paths
 * instead of querying media, sorts them newest first by file modification time and groups them
 * into per-day header rows the same way the parent does. Delete only removes entries from the
 * favourites store and leaves the files in place, and the title set by the parent's initView is
 * then replaced.
 */
package flc.ast.activity;

import android.os.Handler;

import com.stark.picselect.entity.SelectMediaEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.blankj.utilcode.util.FileUtils;

import model.CollectEntity;
import model.MediaItem;

import moguyun.shipin.android.R;

import data.AppStore;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class CollectManageActivity extends AlbumManageActivity {
    @Override
    public void getData() {

        RxUtil.create(new RxUtil.Callback<List<MediaItem>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItem>> emitter) {
                List<CollectEntity> collects = AppStore.getInstance().getCollectDao().getData();
                if (collects.size() == 0) {
                    emitter.onNext(null);
                    return;
                }

                //排序
                Collections.sort(collects, new Comparator<CollectEntity>() {
                    @Override
                    public int compare(CollectEntity a1, CollectEntity b1) {
                        long ad = FileUtils.getFileLastModified(a1.path);
                        long bd = FileUtils.getFileLastModified(b1.path);
                        return Long.compare(bd, ad);
                    }
                });

                List<MediaItem> mediaItemList = new ArrayList<>();
                // getSelectMediaEntity fills in the type and duration from the path, so each row
                // carries the same fields a media query result would.
                SelectMediaEntity firstItem = getSelectMediaEntity(collects.get(0).path);
                mediaItemList.add(new MediaItem(firstItem, true));
                mediaItemList.add(new MediaItem(firstItem, false));
                for (int i = 1; i < collects.size(); i++) {
                    CollectEntity collectEntity = collects.get(i);
                    SelectMediaEntity entity = getSelectMediaEntity(collectEntity.path);

                    // The day used for grouping comes from the file's modification time in
                    // milliseconds, formatted by TimeUtil.getCnYmd.
                    long preTime = FileUtils.getFileLastModified(collects.get(i - 1).path);
                    long thisTime = FileUtils.getFileLastModified(collectEntity.path);

                    String preDate = TimeUtil.getCnYmd(preTime);
                    String thisDate = TimeUtil.getCnYmd(thisTime);
                    boolean haveDate = !preDate.contains(thisDate);

                    mediaItemList.add(new MediaItem(entity, haveDate));
                    if (haveDate) {
                        mediaItemList.add(new MediaItem(entity, false));
                    }
                }

                emitter.onNext(mediaItemList);
            }

            @Override
            public void accept(List<MediaItem> list) {
                mStickyItemDecoration.setEnabled(list != null && list.size() != 0);
                mFileManageAdapter.setList(list);
                new Handler().postDelayed(() -> {
                    dismissDialog();
                }, 200);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Replaces the photo or video title that the parent picked from mMode.
        mTitle.setTitleText(R.string.favorite_album);
    }

    @Override
    public void onDelete() {
        for (SelectMediaEntity entity : getSelectData()) {
            AppStore.getInstance().getCollectDao().remove(entity.getPath());
        }
        mFileManageAdapter.clear();
        getData();
    }
}
