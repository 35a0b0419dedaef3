/*
 * Implements LGPropsDao on Room for lg_props, where each row holds a prop type, a count and a
 * price. The bean-level insert, delete and update go through adapters that bind each nullable
 * column as SQL NULL or as a long, each inside its own transaction. A second update overload sets
 * the count of all rows of one type through a shared compiled statement. findAll returns every row
 * as a new bean; its query has no ORDER BY.
 */
package com.evvetec.constellation.repository.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LGPropsDao_Impl implements LGPropsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<LGPropsBean> __insertionAdapterOfLGPropsBean;

  private final EntityDeletionOrUpdateAdapter<LGPropsBean> __deletionAdapterOfLGPropsBean;

  private final EntityDeletionOrUpdateAdapter<LGPropsBean> __updateAdapterOfLGPropsBean;

  // Backs the update(type, num) overload only; the bean overload uses the update adapter instead.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public LGPropsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfLGPropsBean = new EntityInsertionAdapter<LGPropsBean>(__db) {
      @Override
      public String createQuery() {
        // As for levels, an _id of 0 lets AUTOINCREMENT pick the row id.
        return "INSERT OR ABORT INTO `lg_props` (`_id`,`type`,`num`,`price`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPropsBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNum());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrice());
        }
      }
    };
    this.__deletionAdapterOfLGPropsBean = new EntityDeletionOrUpdateAdapter<LGPropsBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `lg_props` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPropsBean value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfLGPropsBean = new EntityDeletionOrUpdateAdapter<LGPropsBean>(__db) {
      @Override
      public String createQuery() {
        // _id fills both the SET list and the WHERE clause, so a bean updates the row with its own
        // id, and nothing when no row has that id.
        return "UPDATE OR ABORT `lg_props` SET `_id` = ?,`type` = ?,`num` = ?,`price` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LGPropsBean value) {
        stmt.bindLong(1, value.get_id());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNum());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrice());
        }
        stmt.bindLong(5, value.get_id());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The count lives in the table's `num` column.
        return "UPDATE lg_props SET num = ? WHERE type = ?";
      }
    };
  }

  @Override
  public void insert(final LGPropsBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A duplicate _id or another constraint conflict aborts the insert and throws. Because
      // setTransactionSuccessful is then skipped, the finally block rolls it back.
      __insertionAdapterOfLGPropsBean.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final LGPropsBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Matches by _id only; the bean's other fields are not checked.
      __deletionAdapterOfLGPropsBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final LGPropsBean data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfLGPropsBean.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final int type, final int num) {
    db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and must go back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // num fills the first placeholder (SET) and type the second (WHERE), the reverse of the
    // parameter order.
    _stmt.bindLong(_argIndex, num);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    // The outer finally releases the statement even if the update or the transaction fails.
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<LGPropsBean> findAll() {
    final String _sql = "SELECT * FROM lg_props";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // A plain query outside a transaction, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Name lookups throw if the table lacks a column, instead of reading a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // Sized by the row count. No rows give an empty list, never null.
      final List<LGPropsBean> _result = new ArrayList<LGPropsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LGPropsBean _item;
        _item = new LGPropsBean();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final Integer _tmp_1;
        // Each nullable column is checked with isNull first, because getInt alone cannot return
        // null.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNum);
        }
        _item.setNum(_tmp_2);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query goes back to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for these integer columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
