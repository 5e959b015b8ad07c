/*
 * Stores and reads custom TP20 metric rows in the `custom_tp20_metric` table through Room. A save
 * converts one CustomTP20MetricResponse into an INSERT OR REPLACE. A load selects every row with a
 * given `ecu_id` and rebuilds each response object. Both calls suspend through
 * CoroutinesRoom.execute and hand their result to the continuation. The insertion adapter is built
 * once in the constructor. Its column order in createQuery, its bind indexes 1 to 11 and the
 * constructor argument order used when loading must all stay in step.
 */
package ru.cyleno.vagcockpit.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomMetricDao_Impl implements CustomMetricDao {
  private final RoomDatabase db;

  // Built once and reused by every saveCustomTP20Metric call. bind fills the eleven placeholders
  // in the column order written in createQuery.
  private final EntityInsertionAdapter<CustomTP20MetricResponse> insertionAdapter;

  public CustomMetricDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CustomTP20MetricResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an entityId of 0 as NULL, so a new metric is never stored under key 0. OR
        // REPLACE replaces a row whose unique key already exists instead of failing the insert.
        return "INSERT OR REPLACE INTO `custom_tp20_metric` (`entityId`,`metric_id`,`name`,`save_max_value`,`save_min_value`,`pid`,`metric_index`,`unit`,`second_bundle`,`value_type`,`ecu_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomTP20MetricResponse value) {
        // entityId is bound even when it is 0; the nullif in the SQL turns that case into NULL.
        stmt.bindLong(1, value.getEntityId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // A nullable Boolean maps to 1, 0 or NULL, so TRUE gives 1, FALSE gives 0 and null gives
        // NULL.
        final Integer _tmp;
        if (value.getSaveMaxValue() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSaveMaxValue() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        if (value.getSaveMinValue() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSaveMinValue() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPid());
        stmt.bindLong(7, value.getMetricIndex());
        if (value.getUnits() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnits());
        }
        // secondBundle is a plain boolean, so this column always gets 1 or 0 and never NULL.
        final int _tmp_2 = value.getSecondBundle() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getValueType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValueType());
        }
        // ecuId is the value that loadCustomTP20MetricsForEcu filters on.
        stmt.bindLong(11, value.getEcuId());
      }
    };
  }

  @Override
  public Object saveCustomTP20Metric(final CustomTP20MetricResponse metric,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room the block is a transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(metric);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadCustomTP20MetricsForEcu(final int ecuId,
      final Continuation<? super List<CustomTP20MetricResponse>> continuation) {
    final String _sql = "select * from custom_tp20_metric where ecu_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ecuId);
    // Lets cancellation of the calling coroutine cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CustomTP20MetricResponse>>() {
      @Override
      public List<CustomTP20MetricResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. A missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSaveMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "save_max_value");
          final int _cursorIndexOfSaveMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "save_min_value");
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfMetricIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_index");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfSecondBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "second_bundle");
          final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "value_type");
          final int _cursorIndexOfEcuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecu_id");
          // The list is sized to the row count. An ECU with no metrics yields an empty list, not
          // null.
          final List<CustomTP20MetricResponse> _result = new ArrayList<CustomTP20MetricResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomTP20MetricResponse _item;
            final long _tmpEntityId;
            _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpSaveMaxValue;
            final int _tmp;
            // A NULL saved-flag reads as 0, so a metric saved with a null saveMaxValue comes back
            // as false.
            _tmp = _cursor.getInt(_cursorIndexOfSaveMaxValue);
            _tmpSaveMaxValue = _tmp != 0;
            final boolean _tmpSaveMinValue;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSaveMinValue);
            _tmpSaveMinValue = _tmp_1 != 0;
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            final int _tmpMetricIndex;
            _tmpMetricIndex = _cursor.getInt(_cursorIndexOfMetricIndex);
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final boolean _tmpSecondBundle;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecondBundle);
            _tmpSecondBundle = _tmp_2 != 0;
            final String _tmpValueType;
            if (_cursor.isNull(_cursorIndexOfValueType)) {
              _tmpValueType = null;
            } else {
              _tmpValueType = _cursor.getString(_cursorIndexOfValueType);
            }
            final int _tmpEcuId;
            _tmpEcuId = _cursor.getInt(_cursorIndexOfEcuId);
            // The argument order must match the CustomTP20MetricResponse constructor, and it
            // differs from the getter names used in bind.
            _item = new CustomTP20MetricResponse(_tmpEntityId,_tmpId,_tmpName,_tmpSaveMaxValue,_tmpSaveMinValue,_tmpPid,_tmpMetricIndex,_tmpUnits,_tmpSecondBundle,_tmpValueType,_tmpEcuId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on both success and exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column is a primitive, String or boxed primitive, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
