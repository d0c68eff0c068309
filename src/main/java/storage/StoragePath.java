package storage;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

import util.PathUtil;

public class StoragePath {
    /** Creates a new folder dir/n (n raised past existing folders) in the app's files folder; returns "dir/n". */
    public static String create(String dir, int n) {
        String path = dir + "/" + n;
        // Raises n past folders that already exist, so with /album/0 present the next call returns
        // /album/1.
        while (new File(PathUtil.getRootDir() + path).exists()) {
            path = dir + "/" + (++n);
        }
        FileUtils.createOrExistsDir(PathUtil.getRootDir() + path);
        return path;
    }
}
