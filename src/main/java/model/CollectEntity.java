package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A favourite file. */
@Entity
public class CollectEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Set when the object is built, in milliseconds since the epoch.
     */
    public long creationTime = System.currentTimeMillis();
    public String path;
}
