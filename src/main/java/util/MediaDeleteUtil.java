package util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;

public class MediaDeleteUtil {
    /** Deletes the media store row of the file (uri: the images or video table) and the file. */
    public static void deleteMedia(String path, Context context, Uri uri) {
        // The media row is matched by its _data path and removed before the file; a path with no
        // row removes no row.
        context.getContentResolver().delete(uri, "_data=?", new String[]{path});
        FileUtils.delete(path);
    }
}
