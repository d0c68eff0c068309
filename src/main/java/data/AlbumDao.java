/*
 * Room query interface for AlbumEntity rows. It lists the rows of one type, oldest creationTime
 * first, inserts one or more rows, updates or deletes one row, and counts every row.
 */
package data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import flc.ast.bean.AlbumEntity;

@Dao
public interface AlbumDao {
    @Query("SELECT * FROM AlbumEntity WHERE type = :type ORDER BY creationTime")
    List<AlbumEntity> getByType(AlbumEntity.AlbumType type);

    @Insert
    void insert(AlbumEntity... entities);

    @Update
    void update(AlbumEntity entity);

    @Delete
    void delete(AlbumEntity entity);

    @Query("SELECT COUNT(*) FROM AlbumEntity")
    int getSize();
}
