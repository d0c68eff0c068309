/*
 * A video in the splice list. It keeps the path, reuses the same path as the cover source, and
 * computes its duration text through TimeUtil.getMmss once, in the constructor.
 */
package splice;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 拼接列表中的一段视频：封面取视频本身，文字为时长
 */
public class SpliceItem {
    public String path;
    public String coverPath;
    public String typeStr;

    public SpliceItem(String path) {
        this.path = path;
        this.coverPath = path;
        this.typeStr = TimeUtil.getMmss(MediaUtil.getDuration(path));
    }
}
