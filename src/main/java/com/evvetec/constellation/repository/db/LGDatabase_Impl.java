/*
 * Room database for three tables, lg_levels, lg_props and lg_player, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates those
 * tables, then hands that callback to the configured SQLite helper factory. An InvalidationTracker
 * watches the same three tables so observers learn of writes. Each DAO getter builds its
 * implementation on first use and returns that same instance afterwards, while clearAllTables
 * empties all three tables in one transaction.
 */
package com.evvetec.constellation.repository.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table names, column lists and identity hash must agree across createAllTables,
 * onValidateSchema and createInvalidationTracker, or opening an existing file fails validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LGDatabase_Impl extends LGDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the unlocked read in the
  // getter see an instance written under the lock.
  private volatile LGLevelDao levelDao;

  private volatile LGPropsDao propsDao;

  private volatile LGPlayerDao playerDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; the first string after the delegate is the
    // identity hash also written to room_master_table, and RoomOpenHelper compares it with the
    // stored value when an existing database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only _id is NOT NULL; every other column accepts NULL, which LGLevelDao_Impl reads back
        // as null Integer values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lg_levels` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` INTEGER, `index` INTEGER, `time` INTEGER, `state` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lg_props` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `num` INTEGER, `price` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lg_player` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coin` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps a single master row holding the same
        // identity hash passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5c2b153b30f60511a57849c13c2542c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the three entity tables but not room_master_table, then tells each registered
        // callback about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `lg_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `lg_props`");
        _db.execSQL("DROP TABLE IF EXISTS `lg_player`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is initialised on it, and
        // callbacks run last, so they see a ready tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each expected column lists name, type, not-null flag, primary-key position and default:
        // _id is INTEGER, not null, key position 1, and the others are nullable with position 0,
        // meaning outside the key.
        final HashMap<String, TableInfo.Column> _columnsLgLevels = new HashMap<String, TableInfo.Column>(5);
        _columnsLgLevels.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgLevels.put("mode", new TableInfo.Column("mode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgLevels.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgLevels.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgLevels.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLgLevels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLgLevels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLgLevels = new TableInfo("lg_levels", _columnsLgLevels, _foreignKeysLgLevels, _indicesLgLevels);
        final TableInfo _existingLgLevels = TableInfo.read(_db, "lg_levels");
        // At the first mismatching table, validation stops and returns false with both schemas in
        // the message, so later tables are not checked.
        if (! _infoLgLevels.equals(_existingLgLevels)) {
          return new RoomOpenHelper.ValidationResult(false, "lg_levels(com.evvetec.constellation.repository.db.LGLevelBean).\n"
                  + " Expected:\n" + _infoLgLevels + "\n"
                  + " Found:\n" + _existingLgLevels);
        }
        final HashMap<String, TableInfo.Column> _columnsLgProps = new HashMap<String, TableInfo.Column>(4);
        _columnsLgProps.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgProps.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgProps.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgProps.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLgProps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLgProps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLgProps = new TableInfo("lg_props", _columnsLgProps, _foreignKeysLgProps, _indicesLgProps);
        final TableInfo _existingLgProps = TableInfo.read(_db, "lg_props");
        if (! _infoLgProps.equals(_existingLgProps)) {
          return new RoomOpenHelper.ValidationResult(false, "lg_props(com.evvetec.constellation.repository.db.LGPropsBean).\n"
                  + " Expected:\n" + _infoLgProps + "\n"
                  + " Found:\n" + _existingLgProps);
        }
        final HashMap<String, TableInfo.Column> _columnsLgPlayer = new HashMap<String, TableInfo.Column>(2);
        _columnsLgPlayer.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgPlayer.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLgPlayer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLgPlayer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLgPlayer = new TableInfo("lg_player", _columnsLgPlayer, _foreignKeysLgPlayer, _indicesLgPlayer);
        final TableInfo _existingLgPlayer = TableInfo.read(_db, "lg_player");
        if (! _infoLgPlayer.equals(_existingLgPlayer)) {
          return new RoomOpenHelper.ValidationResult(false, "lg_player(com.evvetec.constellation.repository.db.LGPlayerBean).\n"
                  + " Expected:\n" + _infoLgPlayer + "\n"
                  + " Found:\n" + _existingLgPlayer);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f5c2b153b30f60511a57849c13c2542c", "9287d2a125f67e9a1ad407078523536b");
    // Combines the database name with the Room callback; the configured factory then opens the
    // actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lg_levels","lg_props","lg_player");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction: if any fails, setTransactionSuccessful is skipped
      // and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lg_levels`");
      _db.execSQL("DELETE FROM `lg_props`");
      _db.execSQL("DELETE FROM `lg_player`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete: a full WAL checkpoint moves logged pages into the main
      // file, and VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; LGLevelDao_Impl contributes an empty list, so that DAO needs no type
    // converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LGLevelDao.class, LGLevelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LGPropsDao.class, LGPropsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LGPlayerDao.class, LGPlayerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path skips the lock once the field is set, and the second
  // null check under the lock stops two threads from each creating an LGLevelDao_Impl.
  @Override
  public LGLevelDao getLevelsDao() {
    if (levelDao != null) {
      return levelDao;
    } else {
      synchronized(this) {
        if(levelDao == null) {
          levelDao = new LGLevelDao_Impl(this);
        }
        return levelDao;
      }
    }
  }

  // Same lazy single-instance pattern as getLevelsDao, for LGPropsDao_Impl.
  @Override
  public LGPropsDao getPropsDao() {
    if (propsDao != null) {
      return propsDao;
    } else {
      synchronized(this) {
        if(propsDao == null) {
          propsDao = new LGPropsDao_Impl(this);
        }
        return propsDao;
      }
    }
  }

  // Same pattern again, for LGPlayerDao_Impl.
  @Override
  public LGPlayerDao getPlayerDao() {
    if (playerDao != null) {
      return playerDao;
    } else {
      synchronized(this) {
        if(playerDao == null) {
          playerDao = new LGPlayerDao_Impl(this);
        }
        return playerDao;
      }
    }
  }
}
