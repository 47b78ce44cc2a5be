/*
 * Stores, removes and reads UserOrdersEntity rows of the user_orders table through a Room
 * database, translating each entity field to an SQLite column and back. The three write paths
 * (insertOrder, deleteOrder, clearOrders) are suspending calls run by CoroutinesRoom.execute, each
 * wrapped in its own transaction. They use statement holders built once in the constructor and
 * kept for the life of this object. getOrderById reads at most one row as a suspending call.
 * getAllOrders returns a LiveData that reruns its query whenever the invalidation tracker reports
 * a change to user_orders. Both readers rebuild entities with identical per-column rules, so the
 * insert column list, the bind indexes, the column names looked up on read and the entity
 * constructor argument order must change together.
 */
package com.sollezo.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sollezo.core.db.entity.UserOrdersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserOrdersDao_Impl implements UserOrdersDao {
  // The single database that every adapter, shared statement, transaction and query in this class
  // runs against; it is supplied once by the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one entity into it; the adapter compiles the
  // SQL from createQuery and reuses it across calls.
  private final EntityInsertionAdapter<UserOrdersEntity> __insertionAdapterOfUserOrdersEntity;

  // Holds the delete-by-id statement used by deleteOrder; only the id of the passed entity matters
  // to it.
  private final EntityDeletionOrUpdateAdapter<UserOrdersEntity> __deletionAdapterOfUserOrdersEntity;

  // Reusable statement for clearOrders; each acquire must be paired with a release so the holder
  // can hand the same compiled statement out again.
  private final SharedSQLiteStatement __preparedStmtOfClearOrders;

  // Only builds the statement holders; no SQL is compiled or run until a DAO method is first
  // called.
  public UserOrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOrdersEntity = new EntityInsertionAdapter<UserOrdersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 23 columns listed here map in order to placeholders 1 to 23 in bind below. OR
        // REPLACE makes a row that conflicts with a uniqueness constraint replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `user_orders` (`id`,`code`,`eventID`,`creditPayment`,`createdAt`,`resale`,`comment`,`isPhysical`,`owner`,`subtotal`,`fee`,`total`,`event`,`events`,`balance`,`isPaid`,`paid`,`payments`,`tmstp`,`tmstpDiff`,`seats`,`extras`,`terms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserOrdersEntity value) {
        // The id is always bound, so an entity's id value, including zero, is written as given.
        statement.bindLong(1, value.getId());
        // Nullable text fields bind SQL NULL explicitly because bindString does not accept a null
        // value; the same pattern repeats for every String and the Double field below.
        if (value.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCode());
        }
        statement.bindLong(3, value.getEventID());
        // A float widens exactly to double here, and the readers narrow it back with getFloat, so
        // a stored creditPayment returns unchanged.
        statement.bindDouble(4, value.getCreditPayment());
        statement.bindLong(5, value.getCreatedAt());
        statement.bindLong(6, value.getResale());
        if (value.getComment() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getComment());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers treat any
        // nonzero value as true.
        final int _tmp = value.isPhysical() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = value.getOwner() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindDouble(10, value.getSubtotal());
        statement.bindDouble(11, value.getFee());
        statement.bindDouble(12, value.getTotal());
        if (value.getEvent() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEvent());
        }
        if (value.getEvents() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getEvents());
        }
        statement.bindDouble(15, value.getBalance());
        final int _tmp_2 = value.isPaid() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        // paid is a nullable Double, so null is kept as NULL rather than written as 0.0; the
        // readers check isNull to restore the null.
        if (value.getPaid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.getPaid());
        }
        if (value.getPayments() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPayments());
        }
        statement.bindLong(19, value.getTmstp());
        statement.bindLong(20, value.getTmstpDiff());
        if (value.getSeats() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getSeats());
        }
        if (value.getExtras() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getExtras());
        }
        if (value.getTerms() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getTerms());
        }
      }
    };
    // Binds only the id, so the other fields of the passed entity are ignored. An entity whose id
    // matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfUserOrdersEntity = new EntityDeletionOrUpdateAdapter<UserOrdersEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_orders` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserOrdersEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    // Deletes every row in user_orders, with no WHERE clause and no arguments to bind.
    this.__preparedStmtOfClearOrders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_orders";
        return _query;
      }
    };
  }

  // The true flag makes CoroutinesRoom.execute treat this work as a write that needs a
  // transaction; the Callable then opens that transaction itself.
  @Override
  public Object insertOrder(final UserOrdersEntity order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back; the exception then reaches the caller through the
        // continuation.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserOrdersEntity.insert(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id equals order.getId(); it follows the same transaction pattern as
  // insertOrder.
  @Override
  public Object deleteOrder(final UserOrdersEntity order,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is discarded here, so a caller cannot
          // tell a removed row from a missing one.
          __deletionAdapterOfUserOrdersEntity.handle(order);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction; observers of getAllOrders are then notified through the
  // invalidation tracker and receive an empty list.
  @Override
  public Object clearOrders(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally. A failed or rolled-back delete therefore still returns the statement to its
        // holder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrders.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearOrders.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one order by id and resumes with null when no row matches; the Callable body in
  // execute does the reading.
  @Override
  public Object getOrderById(final int id, final Continuation<? super UserOrdersEntity> $completion) {
    final String _sql = "SELECT * FROM user_orders WHERE id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; the finally block of the Callable
    // releases it after the single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders count from 1; the int id is widened to long for binding, so the id 42 binds as
    // 42L.
    _statement.bindLong(_argIndex, id);
    // Cancelling the calling coroutine signals this object, which lets the running query be
    // aborted instead of finishing unused.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is required, as this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserOrdersEntity>() {
      @Override
      @Nullable
      public UserOrdersEntity call() throws Exception {
        // Runs the bound query directly on the database; the third argument false asks for the
        // cursor without copying it into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name once, before rows are read; a missing column
          // throws IllegalArgumentException instead of reading the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventID");
          final int _cursorIndexOfCreditPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "creditPayment");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfResale = CursorUtil.getColumnIndexOrThrow(_cursor, "resale");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysical");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfTmstpDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstpDiff");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          final UserOrdersEntity _result;
          // moveToFirst returns false on an empty result, which takes the else branch and yields
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final float _tmpCreditPayment;
            _tmpCreditPayment = _cursor.getFloat(_cursorIndexOfCreditPayment);
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            final int _tmpResale;
            _tmpResale = _cursor.getInt(_cursorIndexOfResale);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final boolean _tmpIsPhysical;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPhysical);
            // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false.
            _tmpIsPhysical = _tmp != 0;
            final boolean _tmpOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
            _tmpOwner = _tmp_1 != 0;
            final double _tmpSubtotal;
            _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
            final double _tmpFee;
            _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final String _tmpEvents;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmpEvents = null;
            } else {
              _tmpEvents = _cursor.getString(_cursorIndexOfEvents);
            }
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final boolean _tmpIsPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpIsPaid = _tmp_2 != 0;
            final Double _tmpPaid;
            // Checking isNull first keeps a NULL paid as null; calling getDouble on NULL would
            // instead give 0.0 and lose the difference.
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _cursor.getDouble(_cursorIndexOfPaid);
            }
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            final int _tmpTmstpDiff;
            _tmpTmstpDiff = _cursor.getInt(_cursorIndexOfTmstpDiff);
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpExtras;
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmpExtras = null;
            } else {
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            // Arguments follow the constructor order that mirrors the insert column list;
            // reordering either side without the other would put values into the wrong fields.
            _result = new UserOrdersEntity(_tmpId,_tmpCode,_tmpEventId,_tmpCreditPayment,_tmpCreatedAt,_tmpResale,_tmpComment,_tmpIsPhysical,_tmpOwner,_tmpSubtotal,_tmpFee,_tmpTotal,_tmpEvent,_tmpEvents,_tmpBalance,_tmpIsPaid,_tmpPaid,_tmpPayments,_tmpTmstp,_tmpTmstpDiff,_tmpSeats,_tmpExtras,_tmpTerms);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, and both happen
          // even when building the entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a LiveData whose query runs when it becomes active and again after each change to
  // user_orders, delivering a fresh list every time.
  @Override
  public LiveData<List<UserOrdersEntity>> getAllOrders() {
    final String _sql = "SELECT * FROM user_orders";
    // Takes a pooled query object with zero arguments. Because every rerun of the Callable reuses
    // it, it is not released after each query but only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the user_orders table ties reruns to writes on that table, such as the three write
    // methods here; false means the query runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_orders"}, false, new Callable<List<UserOrdersEntity>>() {
      @Override
      @Nullable
      public List<UserOrdersEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventID");
          final int _cursorIndexOfCreditPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "creditPayment");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfResale = CursorUtil.getColumnIndexOrThrow(_cursor, "resale");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsPhysical = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhysical");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfSubtotal = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal");
          final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, "fee");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "events");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
          final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfTmstp = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstp");
          final int _cursorIndexOfTmstpDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "tmstpDiff");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
          final int _cursorIndexOfTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "terms");
          // The list is presized to the row count, so filling it needs no resizing.
          final List<UserOrdersEntity> _result = new ArrayList<UserOrdersEntity>(_cursor.getCount());
          // A fresh cursor sits before its first row, so moveToNext visits every row in order; an
          // empty table yields an empty list, never null.
          while (_cursor.moveToNext()) {
            final UserOrdersEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final float _tmpCreditPayment;
            _tmpCreditPayment = _cursor.getFloat(_cursorIndexOfCreditPayment);
            final int _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getInt(_cursorIndexOfCreatedAt);
            final int _tmpResale;
            _tmpResale = _cursor.getInt(_cursorIndexOfResale);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final boolean _tmpIsPhysical;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPhysical);
            _tmpIsPhysical = _tmp != 0;
            final boolean _tmpOwner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOwner);
            _tmpOwner = _tmp_1 != 0;
            final double _tmpSubtotal;
            _tmpSubtotal = _cursor.getDouble(_cursorIndexOfSubtotal);
            final double _tmpFee;
            _tmpFee = _cursor.getDouble(_cursorIndexOfFee);
            final double _tmpTotal;
            _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final String _tmpEvents;
            if (_cursor.isNull(_cursorIndexOfEvents)) {
              _tmpEvents = null;
            } else {
              _tmpEvents = _cursor.getString(_cursorIndexOfEvents);
            }
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final boolean _tmpIsPaid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPaid);
            _tmpIsPaid = _tmp_2 != 0;
            final Double _tmpPaid;
            if (_cursor.isNull(_cursorIndexOfPaid)) {
              _tmpPaid = null;
            } else {
              _tmpPaid = _cursor.getDouble(_cursorIndexOfPaid);
            }
            final String _tmpPayments;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmpPayments = null;
            } else {
              _tmpPayments = _cursor.getString(_cursorIndexOfPayments);
            }
            final int _tmpTmstp;
            _tmpTmstp = _cursor.getInt(_cursorIndexOfTmstp);
            final int _tmpTmstpDiff;
            _tmpTmstpDiff = _cursor.getInt(_cursorIndexOfTmstpDiff);
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpExtras;
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmpExtras = null;
            } else {
              _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
            }
            final String _tmpTerms;
            if (_cursor.isNull(_cursorIndexOfTerms)) {
              _tmpTerms = null;
            } else {
              _tmpTerms = _cursor.getString(_cursorIndexOfTerms);
            }
            // Each row produces a new entity object, so a rerun delivers new instances even when
            // the data has not changed.
            _item = new UserOrdersEntity(_tmpId,_tmpCode,_tmpEventId,_tmpCreditPayment,_tmpCreatedAt,_tmpResale,_tmpComment,_tmpIsPhysical,_tmpOwner,_tmpSubtotal,_tmpFee,_tmpTotal,_tmpEvent,_tmpEvents,_tmpBalance,_tmpIsPaid,_tmpPaid,_tmpPayments,_tmpTmstp,_tmpTmstpDiff,_tmpSeats,_tmpExtras,_tmpTerms);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes here; the query object must stay usable for later reruns.
          _cursor.close();
        }
      }

      // The shared query object goes back to the pool only when this Callable is garbage
      // collected, as the LiveData no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a type SQLite binds directly: int, float,
  // double, boolean, String or Double, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
