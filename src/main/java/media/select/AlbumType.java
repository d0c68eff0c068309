package media.select;

/** Which media an album page or a selection shows. */
public enum AlbumType {
    /**
     * ALL covers both pictures and videos.
     */
    PHOTO, VIDEO, ALL
}
