/*
 * Shares several files in two steps. The background step turns each path into a content uri and
 * emits the list once. The accept step puts that list into the caller's intent, grants read access
 * and opens a chooser. The caller supplies the intent's action and type.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/** Shares several files: their content uris go into the intent, then the chooser opens. */
public class ShareTask implements RxUtil.Callback<ArrayList<Uri>> {
    private final List<String> paths;
    private final Intent intent;
    private final Context context;

    public ShareTask(List<String> paths, Intent intent, Context context) {
        this.paths = paths;
        this.intent = intent;
        this.context = context;
    }

    /**
     * Paths that do not resolve to an existing file are skipped without notice. The emitted list
     * can therefore be shorter than the input, or empty, and it keeps the input order.
     */
    @Override
    public void doBackground(ObservableEmitter<ArrayList<Uri>> emitter) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            File file = FileUtils.getFileByPath(path);
            if (file != null && file.exists()) {
                uris.add(UriUtils.file2Uri(file));
            }
        }
        emitter.onNext(uris);
    }

    @Override
    public void accept(ArrayList<Uri> uris) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Without this flag, the app chosen from the chooser could not open the content uris it
        // receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share to"));
    }
}
