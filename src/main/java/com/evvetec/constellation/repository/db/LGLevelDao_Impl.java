/*
 * Room DAO for the lg_levels table. Three adapters, built once in the constructor, bind an
 * LGLevelBean's fields to INSERT, DELETE and UPDATE statements, and each write method runs its
 * adapter inside a transaction on the shared RoomDatabase. The three query methods acquire a
 * pooled statement and read each cursor row into a new LGLevelBean, turning NULL columns into null
 * Integers. Each query then closes its cursor and releases its statement in a finally block.
 */
package com.evvetec.constellation.repository.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LGLevelDao_Impl implements LGLevelDao {
  // The shared database; every statement and transaction here goes through it.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LGLevelBean> __insertionAdapterOfLGLevelBean;

  private final EntityDeletionOrUpdateAdapter<LGLevelBean> __deletionAdapterOfLGLevelBean;

  private final EntityDeletionOrUpdateAdapter<LGLevelBean> __updateAdapterOfLGLevelBean;

  public LGLevelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // nullif(?, 0) turns an _id of 0 into NULL, so SQLite assigns the next autoincrement key: a
    // bean with _id 0 gets a fresh id, while _id 7 is inserted as 7 and aborts if row 7 already
    // exists.
    this.__insertionAdapterOfLGLevelBean = new EntityInsertionAdapter<LGLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `lg_levels` (`_id`,`mode`,`index`,`time`,`state`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGLevelBean value) {
        // _id is a primitive and is bound as is; the other four are nullable Integers, bound as
        // NULL when null rather than unboxed, which would throw.
        stmt.bindLong(1, value.get_id());
        if (value.getMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMode());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIndex());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
      }
    };
    // Matches solely on _id; the bean's other fields are ignored.
    this.__deletionAdapterOfLGLevelBean = new EntityDeletionOrUpdateAdapter<LGLevelBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lg_levels` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGLevelBean value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfLGLevelBean = new EntityDeletionOrUpdateAdapter<LGLevelBean>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including _id, on the row whose _id equals the bean's, so
        // parameters 1 and 6 carry the same value.
        return "UPDATE OR ABORT `lg_levels` SET `_id` = ?,`mode` = ?,`index` = ?,`time` = ?,`state` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGLevelBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMode());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIndex());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        stmt.bindLong(6, value.get_id());
      }
    };
  }

  @Override
  public void insert(final LGLevelBean data) {
    // Refuses to run while a suspending transaction is active, then wraps the insert so it commits
    // only if no exception escapes.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfLGLevelBean.insert(data);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back when setTransactionSuccessful was not reached.
      db.endTransaction();
    }
  }

  @Override
  public void delete(final LGLevelBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A bean whose _id matches no row deletes nothing and does not throw.
      __deletionAdapterOfLGLevelBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final LGLevelBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has the bean's _id, nothing changes; a constraint conflict under UPDATE OR ABORT
      // throws and the transaction rolls back.
      __updateAdapterOfLGLevelBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LGLevelBean> findMode(final int mode) {
    // Rows come back sorted by index ascending, with SQLite placing NULL index values first; a
    // mode with no rows yields an empty list, not null.
    final String _sql = "SELECT * FROM lg_levels WHERE mode=? ORDER BY `index`";
    // acquire takes a pooled query sized for one argument; it must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mode);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws instead of
      // reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Capacity is presized to the row count, so the list does not grow while filling.
      final List<LGLevelBean> _result = new ArrayList<LGLevelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LGLevelBean _item;
        _item = new LGLevelBean();
        final int _tmp;
        // _id is NOT NULL, so it is read straight as an int without a null check.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final Integer _tmp_1;
        // getInt does not report NULL, so checking isNull first keeps a NULL mode as null instead
        // of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
        }
        _item.setMode(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTime);
        }
        _item.setTime(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LGLevelBean findSingle(final int id) {
    // _id is the primary key, so at most one row matches.
    final String _sql = "SELECT * FROM lg_levels WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final LGLevelBean _result;
      // Only the first row is read; with no match the method returns null rather than an empty
      // bean.
      if(_cursor.moveToFirst()) {
        _result = new LGLevelBean();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
        }
        _result.setMode(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIndex);
        }
        _result.setIndex(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTime);
        }
        _result.setTime(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfState);
        }
        _result.setState(_tmp_4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LGLevelBean> findAll() {
    // Returns every level row in ascending index order.
    final String _sql = "SELECT * FROM lg_levels ORDER BY `index`";
    // Zero arguments, since the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // An empty table gives an empty list.
      final List<LGLevelBean> _result = new ArrayList<LGLevelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LGLevelBean _item;
        _item = new LGLevelBean();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
        }
        _item.setMode(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfTime);
        }
        _item.setTime(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfState);
        }
        _item.setState(_tmp_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No column here needs a type converter, so the list reported to the database is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
