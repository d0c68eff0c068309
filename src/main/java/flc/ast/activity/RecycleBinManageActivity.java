/*
 * Reuses the private-folder list on the "/recycle_bin" folder. It hides the add button and the
 * normal operation bar, and shows a recycling bar with two actions. The first deletes the selected
 * files for good. The second, once the media permission is granted, copies each selected image or
 * video to public storage and deletes the private file only when the copy returned a Uri. After
 * either action the adapter's clear is called and the list is reloaded.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ActivityAlbumManageBinding;

import java.util.List;

import moguyun.shipin.android.R;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

public class RecycleBinManageActivity extends PrivateManageActivity {

    @Override
    public void initView() {
        super.initView();
        mDataBinding.tvRecovery.setOnClickListener(this);
        mDataBinding.tvRecoveryDelete.setOnClickListener(this);

        mDataBinding.recycling.setVisibility(View.VISIBLE);
        mDataBinding.operation.setVisibility(View.GONE);
        mDataBinding.ivAdd.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        // The parent handler only reacts to the add button, which is hidden here.
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.tvRecoveryDelete:
                // Deletes directly, without passing through addRecycleBin as onDelete does.
                for (SelectMediaEntity entity : getSelectData()) {
                    FileUtils.delete(entity.getPath());
                }
                mFileManageAdapter.clear();
                getData();
                break;
            case R.id.tvRecovery:
                // The selection is read before the permission request, so the callback works on
                // this same list.
                List<SelectMediaEntity> selected = getSelectData();
                if (selected.isEmpty()) {
                    ToastUtils.showShort(R.string.please_select_what_needs_to_be_restored);
                    return;
                }
                String reqPermissionInfo = getString(R.string.get_recovery_permission);
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(reqPermissionInfo).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        boolean restored = true;
                        for (SelectMediaEntity entity : selected) {
                            Uri uri = null;
                            // An entity that is neither VIDEO nor IMAGE keeps a null Uri. Its file
                            // is kept and it counts as a failure.
                            if (entity.getType() == MediaType.Type.VIDEO) {
                                uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, entity.getPath());
                            } else if (entity.getType() == MediaType.Type.IMAGE) {
                                uri = FileP2pUtil.copyPrivateImgToPublic(mContext, entity.getPath());
                            }
                            if (uri != null) {
                                FileUtils.delete(entity.getPath());
                            } else {
                                restored = false;
                            }
                        }
                        // One toast covers the whole batch. A single failure shows restore_failed,
                        // even though the other files were copied out and deleted.
                        ToastUtils.showShort(restored ? R.string.restored : R.string.restore_failed);
                        mFileManageAdapter.clear();
                        getData();
                    }
                }).request();

                break;
        }
    }

    public static void goTo(Context context) {
        // The "/recycle_bin" path is appended to the files path in PrivateManageActivity.onCreate.
        PrivateManageActivity.goTo(context, StringUtils.getString(R.string.recycle_bin), "/recycle_bin", RecycleBinManageActivity.class);
    }
}
