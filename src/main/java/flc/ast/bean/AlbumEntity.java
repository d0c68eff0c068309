package flc.ast.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An album: a folder (path, relative to the app's files folder) with a name. Entries of a list have id -1. */
@Entity
public class AlbumEntity implements Serializable {
    /**
     * Room assigns the id on insert while it is 0; list entries use -1 instead.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Set when the object is built. arrangeList sorts by it, and the album row shows it as a date.
     */
    public long creationTime = System.currentTimeMillis();
    public String name;
    public String path;
    public AlbumType type;
    /**
     * Not stored by Room, so after a load it holds its default until set at runtime.
     */
    @Ignore
    public int coverRes;
    @Ignore
    public int backgroundColor = 0xFFF2F2F2;

    public enum AlbumType {
        private1, public1
    }

    /**
     * Orders an album list: the first entry (id -1, the new-album entry) at the head, the albums in creation
     * order with the entry's cover, a second entry (the "more" entry) at the end.
     */
    public static void arrangeList(List<AlbumEntity> list) {
        AlbumEntity add = null, more = null;
        List<AlbumEntity> albums = new ArrayList<>();
        for (AlbumEntity item : list) {
            // The first id -1 item is kept as the new-album entry. Each later one replaces the
            // previous, so only the last survives as "more".
            if (item.id != -1) albums.add(item);
            else if (add == null) add = item;
            else more = item;
        }
        // Equal times fall back to id: two albums at 1000 ms with ids 5 and 3 come out 3, 5.
        Collections.sort(albums, (a, b) -> a.creationTime != b.creationTime
                ? Long.compare(a.creationTime, b.creationTime) : Integer.compare(a.id, b.id));
        // Rewritten in place, so callers holding this list see the new order.
        list.clear();
        if (add != null) {
            list.add(add);
            // Without a new-album entry the album covers are left unchanged.
            for (AlbumEntity album : albums) album.coverRes = add.coverRes;
        }
        list.addAll(albums);
        if (more != null) list.add(more);
    }
}
