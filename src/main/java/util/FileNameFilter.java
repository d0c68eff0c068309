package util;

import java.io.File;
import java.io.FileFilter;

/** Accepts the picture and video files. */
public class FileNameFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // Folders are rejected, and so are files whose extension MimeTypeUtil does not list.
        return file.isFile() && MimeTypeUtil.getMimeInfo(file.getName()) != null;
    }
}
