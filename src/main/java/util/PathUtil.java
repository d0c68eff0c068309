package util;

import com.blankj.utilcode.util.Utils;

/**
 * The app's folders: albums, the recycle bin and the encryption folder live in the app's files folder,
 * read through {@link #getFilesPath()} and written through {@link #getRootDir()} (the same folder).
 */
public class PathUtil {

    public static String getRootDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }

    public static String getFilesPath() {
        // getFilesPath and getRootPath both return getRootDir, so reads and writes always use the
        // same folder.
        return getRootDir();
    }

    public static String getRootPath() {
        return getRootDir();
    }

    /** The app's own data folder (holds the files and cache folders). */
    public static String getAppPath() {
        // The parent of the files folder, not an absolute path built by getAbsolutePath as in
        // getRootDir.
        return Utils.getApp().getFilesDir().getParent();
    }
}
