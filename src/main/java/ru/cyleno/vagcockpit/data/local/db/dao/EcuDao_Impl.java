/*
 * Keeps a list of ECU records in the `ecu` table. The list is written by inserting a batch,
 * removed by deleting every row, and read back ordered by `ecu_id`. insertEcuList and clearEcuList
 * each run in their own transaction. Replacing the list is therefore two separate commits. Reads
 * suspend through CoroutinesRoom.execute with a cancellation signal.
 */
package ru.cyleno.vagcockpit.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyleno.vagcockpit.data.local.db.entity.EcuEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EcuDao_Impl implements EcuDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<EcuEntity> insertionAdapter;

  private final SharedSQLiteStatement clearEcuListStatement;

  public EcuDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<EcuEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an `id` of 0 as NULL. OR ABORT makes an insert that collides on a unique
        // key throw, which fails the whole batch in insertEcuList.
        return "INSERT OR ABORT INTO `ecu` (`id`,`ecu_id`,`raw_data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EcuEntity value) {
        // `id` is bound even when it is 0; the SQL's nullif converts that case.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEcuId());
        if (value.getRawData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRawData());
        }
      }
    };
    // The shared DELETE has no WHERE clause, so each execution removes every row of `ecu`.
    this.clearEcuListStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ecu";
        return _query;
      }
    };
  }

  @Override
  public Object insertEcuList(final List<EcuEntity> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The batch is inserted one entity at a time in one transaction. If any insert throws,
          // setTransactionSuccessful is skipped and none of the list is kept.
          insertionAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearEcuList(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally, after
        // endTransaction.
        final SupportSQLiteStatement _stmt = clearEcuListStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          clearEcuListStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadEcuList(final Continuation<? super List<EcuEntity>> continuation) {
    // Rows come back sorted by `ecu_id` ascending. The SQL gives no tie-break for equal `ecu_id`
    // values.
    final String _sql = "select * from ecu order by ecu_id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<EcuEntity>>() {
      @Override
      public List<EcuEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEcuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecu_id");
          final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_data");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<EcuEntity> _result = new ArrayList<EcuEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EcuEntity _item;
            final int _tmpId;
            // `id` is read as an int, matching the EcuEntity constructor, although bind writes it
            // with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpEcuId;
            _tmpEcuId = _cursor.getInt(_cursorIndexOfEcuId);
            final String _tmpRawData;
            if (_cursor.isNull(_cursorIndexOfRawData)) {
              _tmpRawData = null;
            } else {
              _tmpRawData = _cursor.getString(_cursorIndexOfRawData);
            }
            _item = new EcuEntity(_tmpId,_tmpEcuId,_tmpRawData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when reading fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // All three columns are ints or Strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
