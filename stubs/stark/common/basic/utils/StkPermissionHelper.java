// Stand-in for the stark SDK's StkPermissionHelper: asks for the runtime permissions a feature needs through blankj's
// PermissionUtils, or for all-files access on Android 11+, and calls onGranted only once they are all granted.
package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StkPermissionHelper {
    /** The helper waiting for the all-files settings page to come back. */
    private static StkPermissionHelper sPending;
    /** null: all-files access */
    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    /** "stark.permission.ACCESS_IMAGE_VIDEO" stands for the pictures and videos of the shared storage. */
    public static StkPermissionHelper permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                list.add(p);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Collections.addAll(list, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return new StkPermissionHelper(list.toArray(new String[0]));
    }

    /** All-files access on Android 11+, read and write storage below. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? null
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /** Why the permission is needed, shown to the user while it is asked for. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            granted();
            return;
        }
        if (!TextUtils.isEmpty(mDesc)) ToastUtils.showLong(mDesc);
        if (mPermissions != null) {
            PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    granted();
                }

                @Override
                public void onDenied() {
                }
            }).request();
        } else {
            sPending = this;
            UtilsTransActivity.start(new AllFilesDelegate());
        }
    }

    private boolean isGranted() {
        return mPermissions == null ? Environment.isExternalStorageManager() : PermissionUtils.isGranted(mPermissions);
    }

    private void granted() {
        if (mCallback != null) mCallback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    /** Opens the system's all-files access page and re-checks when it comes back. */
    private static class AllFilesDelegate extends UtilsTransActivity.TransActivityDelegate {
        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), 1);
            } catch (Exception e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1);
            }
        }

        @Override
        public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
            activity.finish();
            StkPermissionHelper helper = sPending;
            sPending = null;
            if (helper != null && helper.isGranted()) helper.granted();
        }
    }
}
