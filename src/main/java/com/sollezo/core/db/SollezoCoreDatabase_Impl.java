/*
 * Sets up the Room database at schema version 5. The open helper callback creates eight tables and
 * records an identity hash in room_master_table: seven are id/data pairs, and user_orders has one
 * column per order field. On open it stores the database and starts the invalidation tracker over
 * the same eight tables; on a destructive migration it drops them all and notifies the registered
 * callbacks. The DAO getters create each DAO once, lazily, using double-checked locking on
 * volatile fields. clearAllTables empties every table in one transaction, then checkpoints and
 * compacts the file.
 */
package com.sollezo.core.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sollezo.core.db.dao.BMUserDao;
import com.sollezo.core.db.dao.BMUserDao_Impl;
import com.sollezo.core.db.dao.BMUserSearchDao;
import com.sollezo.core.db.dao.BMUserSearchDao_Impl;
import com.sollezo.core.db.dao.UserOrdersDao;
import com.sollezo.core.db.dao.UserOrdersDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for SollezoCoreDatabase (version 5): creates the entity tables, keeps Room's
 * identity hash in room_master_table, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SollezoCoreDatabase_Impl extends SollezoCoreDatabase {
  // Volatile, so a DAO built inside the synchronized block is seen fully constructed by threads
  // that read the field without the lock.
  private volatile BMUserDao _bMUserDao;

  private volatile BMUserSearchDao _bMUserSearchDao;

  private volatile UserOrdersDao _userOrdersDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 5 is the schema version. RoomOpenHelper compares it with the file's version
    // to decide between creating, migrating or dropping and recreating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Seven tables share one shape: an integer id primary key and a nullable text column named
        // data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_currents` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_users` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sollezo_core` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_frequent` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_recent` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bm_config` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_categories` (`id` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        // Every column here is NOT NULL except code, comment, paid, extras and terms. This must
        // match onValidateSchema below column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_orders` (`id` INTEGER NOT NULL, `code` TEXT, `eventID` INTEGER NOT NULL, `creditPayment` REAL NOT NULL, `createdAt` INTEGER NOT NULL, `resale` INTEGER NOT NULL, `comment` TEXT, `isPhysical` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `subtotal` REAL NOT NULL, `fee` REAL NOT NULL, `total` REAL NOT NULL, `event` TEXT NOT NULL, `events` TEXT NOT NULL, `balance` REAL NOT NULL, `isPaid` INTEGER NOT NULL, `paid` REAL, `payments` TEXT NOT NULL, `tmstp` INTEGER NOT NULL, `tmstpDiff` INTEGER NOT NULL, `seats` TEXT NOT NULL, `extras` TEXT, `terms` TEXT, PRIMARY KEY(`id`))");
        // Room reads this hash on open and compares it with the one passed to the helper below. A
        // mismatch means the file was built from another schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, id 42, however often creation runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c1f3f0b0d7f4b5e9a2c8e1d4f7a3b29')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The drop list must stay in step with createAllTables, since only the tables created
        // there are recreated after the drop.
        db.execSQL("DROP TABLE IF EXISTS `bm_currents`");
        db.execSQL("DROP TABLE IF EXISTS `bm_users`");
        db.execSQL("DROP TABLE IF EXISTS `sollezo_core`");
        db.execSQL("DROP TABLE IF EXISTS `bm_frequent`");
        db.execSQL("DROP TABLE IF EXISTS `bm_recent`");
        db.execSQL("DROP TABLE IF EXISTS `bm_config`");
        db.execSQL("DROP TABLE IF EXISTS `event_categories`");
        db.execSQL("DROP TABLE IF EXISTS `user_orders`");
        // Read into a local so the loop works on one list even if the field is reassigned
        // meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets each registered callback react to the data loss that a destructive migration
            // causes.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker runs on this database, and
        // before callbacks that may query it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any Room FTS sync triggers before migrations run. This schema declares no FTS
        // tables, so normally there are none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // After a migration, the orders table must match UserOrdersEntity column for column.
        final HashMap<String, TableInfo.Column> _columnsUserOrders = new HashMap<String, TableInfo.Column>(23);
        // The arguments are name, type, notNull, primaryKeyPosition, defaultValue and origin. id
        // is the only column with key position 1, which makes it the single primary key.
        _columnsUserOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("eventID", new TableInfo.Column("eventID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("creditPayment", new TableInfo.Column("creditPayment", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("resale", new TableInfo.Column("resale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("isPhysical", new TableInfo.Column("isPhysical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("subtotal", new TableInfo.Column("subtotal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("fee", new TableInfo.Column("fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("paid", new TableInfo.Column("paid", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("payments", new TableInfo.Column("payments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("tmstp", new TableInfo.Column("tmstp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("tmstpDiff", new TableInfo.Column("tmstpDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("seats", new TableInfo.Column("seats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserOrders.put("terms", new TableInfo.Column("terms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the existing table must have none either for
        // the comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserOrders = new TableInfo("user_orders", _columnsUserOrders, _foreignKeysUserOrders, _indicesUserOrders);
        // TableInfo.read builds the same kind of description from the live database's schema for
        // comparison.
        final TableInfo _existingUserOrders = TableInfo.read(db, "user_orders");
        // user_orders is the table compared here. A mismatch fails the open, with the expected and
        // found descriptions in the message.
        if (!_infoUserOrders.equals(_existingUserOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "user_orders(com.sollezo.core.db.entity.UserOrdersEntity).\n"
                  + " Expected:\n" + _infoUserOrders + "\n"
                  + " Found:\n" + _existingUserOrders);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c1f3f0b0d7f4b5e9a2c8e1d4f7a3b29", "d2b6f0c51e0f8c1a9b7e4d3c2a1f0e9d");
    // Builds the SQLite helper from the configured factory and file name, wiring in the callback
    // above so the create, migrate and open steps run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map to underlying
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all eight tables so observers of any of them are told of changes. The list matches the
    // tables created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bm_currents","bm_users","sollezo_core","bm_frequent","bm_recent","bm_config","event_categories","user_orders");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database allows main-thread queries, since the deletes
    // and VACUUM block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The eight deletes run in one transaction, so either every table is emptied or, on a
      // failure, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bm_currents`");
      _db.execSQL("DELETE FROM `bm_users`");
      _db.execSQL("DELETE FROM `sollezo_core`");
      _db.execSQL("DELETE FROM `bm_frequent`");
      _db.execSQL("DELETE FROM `bm_recent`");
      _db.execSQL("DELETE FROM `bm_config`");
      _db.execSQL("DELETE FROM `event_categories`");
      _db.execSQL("DELETE FROM `user_orders`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // are rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file. VACUUM is then skipped
      // while an outer transaction is still open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BMUserDao.class, BMUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BMUserSearchDao.class, BMUserSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserOrdersDao.class, UserOrdersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list below are
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BMUserDao bmUserDao() {
    // The unlocked read returns the cached DAO cheaply. The second check inside the lock stops two
    // threads from each creating one.
    if (_bMUserDao != null) {
      return _bMUserDao;
    } else {
      synchronized(this) {
        if(_bMUserDao == null) {
          _bMUserDao = new BMUserDao_Impl(this);
        }
        return _bMUserDao;
      }
    }
  }

  @Override
  public BMUserSearchDao bmUserSearchDao() {
    // Same once-only lazy creation as bmUserDao, guarded by the same lock on this instance.
    if (_bMUserSearchDao != null) {
      return _bMUserSearchDao;
    } else {
      synchronized(this) {
        if(_bMUserSearchDao == null) {
          _bMUserSearchDao = new BMUserSearchDao_Impl(this);
        }
        return _bMUserSearchDao;
      }
    }
  }

  @Override
  public UserOrdersDao userOrdersDao() {
    // Same once-only lazy creation as bmUserDao. All three getters share the lock on this
    // instance, so the first creation of one briefly waits on another.
    if (_userOrdersDao != null) {
      return _userOrdersDao;
    } else {
      synchronized(this) {
        if(_userOrdersDao == null) {
          _userOrdersDao = new UserOrdersDao_Impl(this);
        }
        return _userOrdersDao;
      }
    }
  }
}
