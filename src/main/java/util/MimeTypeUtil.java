/*
 * Classifies a file by its lower-cased extension and returns a numeric media code, or null when
 * the extension is in neither table. Videos are checked first and get 21 plus their table index;
 * images get 31 plus theirs. For example, "clip.MOV" becomes "mov" at index 4, giving 25, and
 * "a.webp" is at index 5, giving 36.
 */
package util;

import com.blankj.utilcode.util.FileUtils;

import java.util.Locale;

/** Media type of a file by its extension: videos have codes 21-30, images 31-38. */
public class MimeTypeUtil {
    /**
     * There are ten entries here, so video codes run from 21 to 30. Inserting or reordering
     * entries shifts the codes of every entry after them.
     */
    private static final String[] VIDEOS = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "webm", "ts"};
    /**
     * There are eight entries here, so image codes run from 31 to 38.
     */
    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};

    public static MimeInfo getMimeInfo(String path) {
        String ext = FileUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
        for (int i = 0; i < VIDEOS.length; i++) {
            if (VIDEOS[i].equals(ext)) return new MimeInfo(21 + i);
        }
        for (int i = 0; i < IMAGES.length; i++) {
            if (IMAGES[i].equals(ext)) return new MimeInfo(31 + i);
        }
        // Unknown extensions end up here. FileNameFilter treats a null result as "not a media
        // file".
        return null;
    }

    public static class MimeInfo {
        public final int code;

        public MimeInfo(int code) {
            this.code = code;
        }
    }
}
