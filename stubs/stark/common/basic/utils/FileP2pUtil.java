// Stand-in for the stark SDK's FileP2pUtil: copies an app-private picture or video into the public MediaStore
// (insert a row, then write the bytes through the resolver), returning the new content Uri or null.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copy(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/");
    }

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copy(context, path, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/");
    }

    private static Uri copy(Context context, String path, Uri table, String dir, String mimePrefix) {
        File src = path == null ? null : new File(path);
        if (src == null || !src.isFile()) return null;
        String name = src.getName();
        String ext = MimeTypeMap.getFileExtensionFromUrl(name).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) mime = mimePrefix + ("jpg".equals(ext) ? "jpeg" : ext);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        if (mimePrefix.startsWith("video")) values.put(MediaStore.Video.Media.DURATION, MediaUtil.getDuration(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        } else {
            File pub = Environment.getExternalStoragePublicDirectory(dir);
            pub.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(pub, System.currentTimeMillis() + "_" + name).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(table, values);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
