package thumbnail;

/**
 * 轨道上的一张缩略图
 */
public class ThumbnailItem {
}
