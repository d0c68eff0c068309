/*
 * Room queries for favourites keyed by file path. The abstract methods are generated. add and
 * toggleCollect run a count check followed by an insert or delete, and @Transaction keeps each
 * check and its write in one transaction. insert alone does not check, so direct calls can store a
 * path twice.
 */
package data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import model.CollectEntity;

@Dao
public abstract class CollectDao {
    /**
     * Newest favourites first.
     */
    @Query("SELECT * FROM CollectEntity ORDER BY creationTime DESC")
    public abstract List<CollectEntity> getData();

    @Query("SELECT COUNT(*) FROM CollectEntity WHERE path = :path")
    public abstract int count(String path);

    @Insert
    public abstract void insert(CollectEntity entity);

    @Query("DELETE FROM CollectEntity WHERE path = :path")
    public abstract void remove(String path);

    public boolean isCollected(String path) {
        return count(path) > 0;
    }

    /** Adds the file to the favourites unless it is there already. */
    @Transaction
    public void add(CollectEntity entity) {
        if (!isCollected(entity.path)) {
            insert(entity);
        }
    }

    /** Adds or removes the file; returns whether it is collected now. */
    @Transaction
    public boolean toggleCollect(String path) {
        if (isCollected(path)) {
            // Deletes every row with this path, duplicates included, so the path reads as not
            // collected afterwards.
            remove(path);
            return false;
        }
        CollectEntity entity = new CollectEntity();
        entity.path = path;
        insert(entity);
        return true;
    }
}
