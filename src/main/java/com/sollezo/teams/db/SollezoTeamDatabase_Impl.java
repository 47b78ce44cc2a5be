/*
 * Opens the SQLite database behind SollezoTeamDatabase at schema version 4 and keeps it in the
 * shape the rest of the code expects. The open helper creates the calendar table, records an
 * identity hash and checks on each open that the table's columns still match. It also forwards
 * create, open and destructive-migration events to the registered callbacks. The invalidation
 * tracker watches calendar so observed queries re-run after writes, calendarMatchDao builds one
 * shared DAO on first use, and clearAllTables empties the table off the main thread.
 */
package com.sollezo.teams.db;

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

import com.sollezo.teams.db.dao.CalendarMatchDao;
import com.sollezo.teams.db.dao.CalendarMatchDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for SollezoTeamDatabase (version 4): creates the `calendar` table, keeps Room's
 * identity hash in room_master_table, and hands out one CalendarMatchDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SollezoTeamDatabase_Impl extends SollezoTeamDatabase {
  // Volatile so the unlocked first read in calendarMatchDao sees a DAO that another thread has
  // fully built and published.
  private volatile CalendarMatchDao _calendarMatchDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The two strings after the delegate are the hashes RoomOpenHelper compares with the one
    // stored in room_master_table; the first equals the value createAllTables writes, so a file
    // created here passes that check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only id, isLocal and isImportant are NOT NULL, and id is the primary key;
        // onValidateSchema lists the same 21 columns, so a change here has to be mirrored there or
        // opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `calendar` (`id` TEXT NOT NULL, `description` TEXT, `date` INTEGER, `hour` TEXT, `venue` TEXT, `teamId` TEXT, `round` TEXT, `league` TEXT, `tournament` TEXT, `bmId` INTEGER, `feedId` INTEGER, `isLocal` INTEGER NOT NULL, `isImportant` INTEGER NOT NULL, `homeTeamId` INTEGER, `homeTeamName` TEXT, `homeTeamShortName` TEXT, `homeTeamLogo` TEXT, `awayTeamId` INTEGER, `awayTeamName` TEXT, `awayTeamShortName` TEXT, `awayTeamLogo` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id leaves a single hash row however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b8e5f2a9c1d4e7f8a6b0c2d4e6f8a1b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks hear about the destructive migration only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `calendar`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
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
        // The open database is stored and the tracker set up before user onOpen callbacks run, so
        // callbacks that write already trigger invalidation.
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
        // Runs before any migration step touches the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 21 is the column count: id, 13 TEXT columns, 5 nullable INTEGER columns and the
        // two flags.
        final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(21);
        // Primary-key position 1 marks id as the single key column; the other columns use 0,
        // meaning not part of the key.
        _columnsCalendar.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[]{"description", "hour", "venue", "teamId", "round", "league", "tournament", "homeTeamName", "homeTeamShortName", "homeTeamLogo", "awayTeamName", "awayTeamShortName", "awayTeamLogo"}) {
          _columnsCalendar.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[]{"date", "bmId", "feedId", "homeTeamId", "awayTeamId"}) {
          _columnsCalendar.put(_name, new TableInfo.Column(_name, "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        _columnsCalendar.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendar.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indexes, so either found on disk makes the
        // comparison fail.
        final TableInfo _infoCalendar = new TableInfo("calendar", _columnsCalendar, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCalendar = TableInfo.read(db, "calendar");
        // An invalid result makes RoomOpenHelper throw an IllegalStateException carrying this
        // expected-versus-found text.
        if (!_infoCalendar.equals(_existingCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "calendar(com.sollezo.teams.db.entity.CalendarMatch).\n"
                  + " Expected:\n" + _infoCalendar + "\n"
                  + " Found:\n" + _existingCalendar);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b8e5f2a9c1d4e7f8a6b0c2d4e6f8a1b", "9f4c2e7a1b3d5f6e8c0a2b4d6f8e1c3a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only calendar is tracked, with no shadow tables or views mapped onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calendar");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calendar`");
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full WAL checkpoint pushes the deletes into the main file;
      // VACUUM runs only when no outer transaction is open, since SQLite refuses it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports an empty converter list, so no type converters need to be supplied.
    _typeConvertersMap.put(CalendarMatchDao.class, CalendarMatchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both this and getAutoMigrations return empty collections.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public CalendarMatchDao calendarMatchDao() {
    // Double-checked locking: the common path skips the lock, and the second null check inside it
    // stops two threads that both saw null from building two DAOs.
    if (_calendarMatchDao != null) {
      return _calendarMatchDao;
    } else {
      synchronized(this) {
        if(_calendarMatchDao == null) {
          _calendarMatchDao = new CalendarMatchDao_Impl(this);
        }
        return _calendarMatchDao;
      }
    }
  }
}
