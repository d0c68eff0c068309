/*
 * Implements CollectDao on a RoomDatabase. Inserts use a prepared insertion adapter, and deletes
 * reuse one shared statement handed out and taken back on each call. add and toggleCollect wrap
 * the abstract class's logic in an outer transaction, so the count and the write inside commit or
 * roll back together. Reads bind the path, run the query and close the cursor and release the
 * query in finally.
 */
package data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CollectEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectDao_Impl extends CollectDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectEntity> __insertionAdapterOfCollectEntity;

  // Shared DELETE statement. remove acquires it, binds the path and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfRemove;

  public CollectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectEntity = new EntityInsertionAdapter<CollectEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of 0 in the id column for an entity whose id is still
        // 0.
        return "INSERT OR ABORT INTO `CollectEntity` (`id`,`creationTime`,`path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.creationTime);
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
      }
    };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CollectEntity WHERE path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CollectEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void add(final CollectEntity entity) {
    // The insert or remove called inside opens a nested transaction that commits only when this
    // outer one does.
    __db.beginTransaction();
    try {
      super.add(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean toggleCollect(final String path) {
    __db.beginTransaction();
    try {
      // The result is kept until after the transaction is marked successful. endTransaction in
      // finally commits before the value is returned.
      boolean _result = super.toggleCollect(path);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void remove(final String path) {
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared holder, so the path parameter is bound again on every
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
    int _argIndex = 1;
    // A null path binds NULL. path = NULL matches no row, so nothing is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether or not the delete threw.
      __preparedStmtOfRemove.release(_stmt);
    }
  }

  @Override
  public List<CollectEntity> getData() {
    final String _sql = "SELECT * FROM CollectEntity ORDER BY creationTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final List<CollectEntity> _result = new ArrayList<CollectEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectEntity _item;
        _item = new CollectEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.path = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final String path) {
    final String _sql = "SELECT COUNT(*) FROM CollectEntity WHERE path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path counts zero rows, so isCollected(null) is false.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always returns one row. The 0 fallback only covers an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a plain number or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
