/*
 * Implements LGPlayerDao on Room for the lg_player table, whose columns are _id and coin. The
 * constructor compiles one insertion adapter and two delete/update adapters, whose bind methods
 * copy a bean's fields into the statement arguments. insert, delete and update each run their
 * adapter inside a transaction, and findAll maps the query cursor back into new beans. A null coin
 * is stored as SQL NULL and read back as null.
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
public final class LGPlayerDao_Impl implements LGPlayerDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LGPlayerBean> __insertionAdapterOfLGPlayerBean;

  private final EntityDeletionOrUpdateAdapter<LGPlayerBean> __deletionAdapterOfLGPlayerBean;

  private final EntityDeletionOrUpdateAdapter<LGPlayerBean> __updateAdapterOfLGPlayerBean;

  public LGPlayerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLGPlayerBean = new EntityInsertionAdapter<LGPlayerBean>(__db) {
      @Override
      public String createQuery() {
        // As for levels, an _id of 0 lets AUTOINCREMENT pick the row id.
        return "INSERT OR ABORT INTO `lg_player` (`_id`,`coin`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPlayerBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getCoin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCoin());
        }
      }
    };
    this.__deletionAdapterOfLGPlayerBean = new EntityDeletionOrUpdateAdapter<LGPlayerBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lg_player` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPlayerBean value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfLGPlayerBean = new EntityDeletionOrUpdateAdapter<LGPlayerBean>(__db) {
      @Override
      public String createQuery() {
        // _id is bound twice, into the SET list and into the WHERE clause, so the row matched is
        // the one with the bean's own id. A bean with no matching row changes nothing.
        return "UPDATE OR ABORT `lg_player` SET `_id` = ?,`coin` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPlayerBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getCoin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCoin());
        }
        stmt.bindLong(3, value.get_id());
      }
    };
  }

  @Override
  public void insert(final LGPlayerBean data) {
    // This is Room's guard against running this blocking call inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // If the adapter throws, as OR ABORT does on a constraint conflict such as a duplicate _id,
    // setTransactionSuccessful is skipped. endTransaction in the finally block then rolls the
    // insert back.
    db.beginTransaction();
    try {
      __insertionAdapterOfLGPlayerBean.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final LGPlayerBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here; deleting a row that does
      // not exist is not an error.
      __deletionAdapterOfLGPlayerBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final LGPlayerBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfLGPlayerBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<LGPlayerBean> findAll() {
    // One player row at most, the one with the lowest row id.
    final String _sql = "SELECT * FROM lg_player LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs outside a transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name, and a missing column throws instead of reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      // Sized by the row count. An empty table gives an empty list, never null.
      final List<LGPlayerBean> _result = new ArrayList<LGPlayerBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LGPlayerBean _item;
        _item = new LGPlayerBean();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCoin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCoin);
        }
        _item.setCoin(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object goes back to Room's pool even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a plain integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
