package o;

import android.net.Uri;

public class UriUtil {
    /** True for a uri with a scheme (content://, file://), false for a plain file path. */
    public static boolean isUri(String path) {
        // A plain path such as /sdcard/a.mp4 has no scheme, so it gives false. Null also gives
        // false.
        return path != null && Uri.parse(path).getScheme() != null;
    }
}
