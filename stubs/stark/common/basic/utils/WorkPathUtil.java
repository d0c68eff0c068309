// Stand-in for the stark SDK's WorkPathUtil: a fresh file path for a video being made, in the app's files folder.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class WorkPathUtil {
    /** @param name file-name prefix (may be empty); @return files/work/video/&lt;name&gt;&lt;millis&gt;.mp4, folder created */
    public static String generateVideoFilePath(String name) {
        File dir = new File(Utils.getApp().getFilesDir(), "work/video");
        dir.mkdirs();
        return new File(dir, name + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
