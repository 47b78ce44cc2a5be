/*
 * Runs the calendar table's SQL through Room. Inserts bind each CalendarMatch into one INSERT OR
 * REPLACE statement inside a transaction, and cleanMatches builds a DELETE with one placeholder
 * per kept id. Both reads run the same date-ordered SELECT and share readMatches to turn rows into
 * objects. The LiveData read re-runs whenever the invalidation tracker reports a change to
 * calendar, while getMatches runs once on a coroutine and can be cancelled.
 */
package com.sollezo.teams.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollezo.teams.db.entity.CalendarMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the `calendar` table, written the way Room generates it: the column list
 * below follows the CalendarMatch constructor, and homeTeam/awayTeam (@Ignore) are not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarMatchDao_Impl implements CalendarMatchDao {
  private final RoomDatabase __db;

  // Holds the insert SQL and the mapping of fields to its placeholders, and is reused for every
  // insertItem call.
  private final EntityInsertionAdapter<CalendarMatch> __insertionAdapterOfCalendarMatch;

  public CalendarMatchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarMatch = new EntityInsertionAdapter<CalendarMatch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose id already exists is deleted and the new one written;
        // column order here fixes the bind indexes 1 to 21 below.
        return "INSERT OR REPLACE INTO `calendar` (`id`,`description`,`date`,`hour`,`venue`,`teamId`,`round`,`league`,`tournament`,`bmId`,`feedId`,`isLocal`,`isImportant`,`homeTeamId`,`homeTeamName`,`homeTeamShortName`,`homeTeamLogo`,`awayTeamId`,`awayTeamName`,`awayTeamShortName`,`awayTeamLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CalendarMatch value) {
        // id goes straight to bindString without the null check, matching its NOT NULL column.
        statement.bindString(1, value.getId());
        bindText(statement, 2, value.getDescription());
        bindLong(statement, 3, value.getDate());
        bindText(statement, 4, value.getHour());
        bindText(statement, 5, value.getVenue());
        bindText(statement, 6, value.getTeamId());
        bindText(statement, 7, value.getRound());
        bindText(statement, 8, value.getLeague());
        bindText(statement, 9, value.getTournament());
        bindLong(statement, 10, value.getBmId());
        bindLong(statement, 11, value.getFeedId());
        // The two flags are bound as plain numbers without a null check, matching their NOT NULL
        // columns.
        statement.bindLong(12, value.isLocal());
        statement.bindLong(13, value.isImportant());
        bindLong(statement, 14, value.getHomeTeamId());
        bindText(statement, 15, value.getHomeTeamName());
        bindText(statement, 16, value.getHomeTeamShortName());
        bindText(statement, 17, value.getHomeTeamLogo());
        bindLong(statement, 18, value.getAwayTeamId());
        bindText(statement, 19, value.getAwayTeamName());
        bindText(statement, 20, value.getAwayTeamShortName());
        bindText(statement, 21, value.getAwayTeamLogo());
      }
    };
  }

  // Turns a null field into SQL NULL instead of passing null to bindString.
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Takes Number so the Long date and the Integer ids share one path; an Integer 7 is bound as 7L.
  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Number value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value.longValue());
    }
  }

  @Override
  public Object insertItem(final CalendarMatch[] items, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write, so CoroutinesRoom runs it on Room's transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // All items go in under one transaction: three items give three bound executions and one
        // commit, and if any insert throws, none are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCalendarMatch.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object cleanMatches(final String[] ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // With three ids the SQL becomes DELETE FROM calendar WHERE id NOT IN (?,?,?); SQLite
        // accepts an empty list, so an empty array deletes every row.
        _stringBuilder.append("DELETE FROM calendar WHERE id NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        // The statement is compiled and bound before the transaction, which then covers only the
        // delete.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
          bindText(_stmt, _argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<CalendarMatch>> getCalendarMatches() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM calendar ORDER BY date ASC", 0);
    // The query runs again each time calendar changes while the LiveData has active observers;
    // false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendar"}, false, new Callable<List<CalendarMatch>>() {
      @Override
      @Nullable
      public List<CalendarMatch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMatches(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The LiveData may run the query many times, so the pooled statement goes back only when
      // this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMatches(final Continuation<? super List<CalendarMatch>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM calendar ORDER BY date ASC", 0);
    // The signal lets cancelling the coroutine stop a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CalendarMatch>>() {
      @Override
      @NonNull
      public List<CalendarMatch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMatches(_cursor);
        } finally {
          _cursor.close();
          // Released after its single run, unlike the LiveData path.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps every row to a CalendarMatch; SQL NULL becomes null in the nullable columns.
   */
  private static List<CalendarMatch> readMatches(final Cursor _cursor) {
    // Each index is looked up once per cursor, and a missing column throws; the positions in this
    // array are the order the constructor call below reads them.
    final String[] _columns = {"id", "description", "date", "hour", "venue", "teamId", "round", "league", "tournament", "bmId", "feedId", "isLocal", "isImportant", "homeTeamId", "homeTeamName", "homeTeamShortName", "homeTeamLogo", "awayTeamId", "awayTeamName", "awayTeamShortName", "awayTeamLogo"};
    final int[] _index = new int[_columns.length];
    for (int i = 0; i < _columns.length; i++) {
      _index[i] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[i]);
    }
    final List<CalendarMatch> _result = new ArrayList<CalendarMatch>(_cursor.getCount());
    // Starts before the first row, so an empty table yields an empty list.
    while (_cursor.moveToNext()) {
      _result.add(new CalendarMatch(_cursor.getString(_index[0]), text(_cursor, _index[1]),
          _cursor.isNull(_index[2]) ? null : _cursor.getLong(_index[2]), text(_cursor, _index[3]),
          text(_cursor, _index[4]), text(_cursor, _index[5]), text(_cursor, _index[6]), text(_cursor, _index[7]),
          text(_cursor, _index[8]), integer(_cursor, _index[9]), integer(_cursor, _index[10]),
          _cursor.getInt(_index[11]), _cursor.getInt(_index[12]), integer(_cursor, _index[13]),
          text(_cursor, _index[14]), text(_cursor, _index[15]), text(_cursor, _index[16]),
          integer(_cursor, _index[17]), text(_cursor, _index[18]), text(_cursor, _index[19]),
          text(_cursor, _index[20])));
    }
    return _result;
  }

  private static String text(final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  private static Integer integer(final Cursor _cursor, final int index) {
    // SQL NULL stays null rather than becoming 0, which getInt would return.
    return _cursor.isNull(index) ? null : _cursor.getInt(index);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; the database reports this list for the DAO.
    return Collections.emptyList();
  }
}
