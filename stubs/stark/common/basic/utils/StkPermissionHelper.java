// Stand-in for the stark SDK's StkPermissionHelper: checks the runtime permissions (or all-files access) a feature
// needs, asks for the missing ones from the top activity, and calls onGranted only once they are all granted.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** Pictures and videos of the shared storage. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String TAG = "StkPermissionHelper";
    private static StkPermissionHelper sPending;

    private final List<String> mPermissions = new ArrayList<>();
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(boolean manageStorage) {
        mManageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper(false);
        for (String p : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(p)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    helper.mPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.mPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (Build.VERSION.SDK_INT < 29) helper.mPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                helper.mPermissions.add(p);
            }
        }
        return helper;
    }

    /** All-files access on Android 11+, read and write storage below. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        StkPermissionHelper helper = new StkPermissionHelper(Build.VERSION.SDK_INT >= 30);
        if (Build.VERSION.SDK_INT < 30) {
            helper.mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            helper.mPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return helper;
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
            finish(true);
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity) || ((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            finish(false);
            return;
        }
        if (!TextUtils.isEmpty(mDesc)) ToastUtils.showLong(mDesc);
        sPending = this;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(new ReqFragment(), TAG).commitNowAllowingStateLoss();
    }

    private boolean isGranted() {
        if (mManageStorage && !Environment.isExternalStorageManager()) return false;
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void finish(boolean granted) {
        if (mCallback == null) return;
        if (granted) mCallback.onGranted();
        else mCallback.onDenied();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    /** Headless fragment that asks for the permissions and re-checks them when the answer comes back. */
    public static class ReqFragment extends Fragment {
        private StkPermissionHelper mHelper;

        @Override
        public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mHelper = sPending;
            sPending = null;
            if (mHelper == null) {
                done();
            } else if (mHelper.mManageStorage) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName()));
                try {
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1);
                }
            } else {
                requestPermissions(mHelper.mPermissions.toArray(new String[0]), 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            done();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            done();
        }

        private void done() {
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mHelper != null) mHelper.finish(mHelper.isGranted());
            mHelper = null;
        }
    }
}
