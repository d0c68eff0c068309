package model;

import com.stark.picselect.entity.SelectMediaEntity;

/** A row of the grouped media list: a day's head row, or one picture/video. */
public class MediaItem {
    public SelectMediaEntity entity;
    /**
     * True for a day's head row, false for a picture or video row.
     */
    public boolean header;

    public MediaItem(SelectMediaEntity entity, boolean header) {
        this.entity = entity;
        this.header = header;
    }
}
