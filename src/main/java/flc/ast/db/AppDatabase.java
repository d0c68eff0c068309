/*
 * Declares the Room database over the CollectEntity and AlbumEntity tables at schema version 1,
 * with one DAO accessor for each table.
 */
package flc.ast.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import flc.ast.bean.AlbumEntity;

import model.CollectEntity;

import data.AlbumDao;
import data.CollectDao;

@Database(entities = {CollectEntity.class, AlbumEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CollectDao collectDao();
    public abstract AlbumDao albumDao();
}
