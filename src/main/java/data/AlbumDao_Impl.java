/*
 * Implements AlbumDao on a RoomDatabase. Writes go through three statement adapters built once in
 * the constructor, and each write runs in its own transaction. Reads bind their arguments to a
 * pooled RoomSQLiteQuery and map cursor columns by name into new entities, and they always close
 * the cursor and release the query in finally. AlbumType is stored as the text of its constant
 * name and converted both ways by two switch helpers, which throw on any value they do not list.
 * bindAlbum fills the five columns that insert and update share.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.IllegalArgumentException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.bean.AlbumEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  // Database that runs every statement and transaction in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumEntity> __insertionAdapterOfAlbumEntity;

  private final EntityDeletionOrUpdateAdapter<AlbumEntity> __deletionAdapterOfAlbumEntity;

  private final EntityDeletionOrUpdateAdapter<AlbumEntity> __updateAdapterOfAlbumEntity;

  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores NULL in the id column instead of 0 when the entity's id is still 0. OR
    // ABORT makes an insert that breaks a constraint fail with an error.
    this.__insertionAdapterOfAlbumEntity = new EntityInsertionAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AlbumEntity` (`id`,`creationTime`,`name`,`path`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        bindAlbum(stmt, value);
      }
    };
    // Matches on id alone, so the entity's other fields are ignored, and an id with no row deletes
    // nothing.
    this.__deletionAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AlbumEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Rewrites all five columns of the row whose id is bound as parameter 6.
    this.__updateAdapterOfAlbumEntity = new EntityDeletionOrUpdateAdapter<AlbumEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AlbumEntity` SET `id` = ?,`creationTime` = ?,`name` = ?,`path` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumEntity value) {
        bindAlbum(stmt, value);
        // Parameter 6 is the WHERE id. It is the same value as parameter 1, so the row keeps its
        // key.
        stmt.bindLong(6, value.id);
      }
    };
  }

  // Binds parameters 1 to 5 in column order: id, creationTime, name, path, type. A null name, path
  // or type is bound as SQL NULL, and type is stored as its constant name.
  private void bindAlbum(SupportSQLiteStatement stmt, AlbumEntity value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.creationTime);
    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }
    if (value.path == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.path);
    }
    if (value.type == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, __AlbumType_enumToString(value.type));
    }
  }

  @Override
  public void insert(final AlbumEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go into one transaction. If any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already inserted.
      __insertionAdapterOfAlbumEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AlbumEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-only delete once for this entity.
      __deletionAdapterOfAlbumEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AlbumEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAlbumEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AlbumEntity> getByType(final AlbumEntity.AlbumType type) {
    final String _sql = "SELECT * FROM AlbumEntity WHERE type = ? ORDER BY creationTime";
    // Takes a pooled query with one argument slot. The release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. In SQL, type = NULL is never true, so the result is an empty list,
    // not the rows whose type is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __AlbumType_enumToString(type));
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and this throws if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the row count so the list does not grow while filling.
      final List<AlbumEntity> _result = new ArrayList<AlbumEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumEntity _item;
        _item = new AlbumEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        _item.path = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
        // Stored text that is neither known name makes the converter throw
        // IllegalArgumentException, which aborts the whole read; the finally still closes the
        // cursor.
        _item.type = _cursor.isNull(_cursorIndexOfType) ? null : __AlbumType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSize() {
    final String _sql = "SELECT COUNT(*) FROM AlbumEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row. The 0 fallback only covers a cursor with no rows.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are registered, because the two private helpers below handle AlbumType.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a constant to its name, for example AlbumType.public1 becomes "public1". Callers check
  // for null first, because a switch on null throws NullPointerException.
  private String __AlbumType_enumToString(final AlbumEntity.AlbumType _value) {
    switch (_value) {
      case private1: return "private1";
      case public1: return "public1";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive reverse of the mapping above, so "Public1" or any other unlisted text
  // throws. Callers test the column for NULL before calling.
  private AlbumEntity.AlbumType __AlbumType_stringToEnum(final String _value) {
    switch (_value) {
      case "private1": return AlbumEntity.AlbumType.private1;
      case "public1": return AlbumEntity.AlbumType.public1;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
