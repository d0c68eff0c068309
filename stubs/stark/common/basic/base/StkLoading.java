// Stand-in for the stark SDK's loading dialog behind showDialog/dismissDialog: a ProgressDialog, callable from any thread.
package stark.common.basic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class StkLoading {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ProgressDialog mDialog;

    void show(Context context, String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(context, msg));
            return;
        }
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        if (mDialog == null) {
            mDialog = new ProgressDialog(context);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) mDialog.show();
    }

    void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(this::dismiss);
            return;
        }
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
