/*
 * Keeps one customization record per metric in the `metric_customization` table. It supports
 * insert-or-replace, update, delete by `metric_id`, lookup of a single record and a row count. The
 * constructor builds three statement holders once: an insertion adapter, an update adapter and a
 * shared delete statement. The write methods reuse them inside explicit transactions. The read
 * methods build a fresh pooled query on each call and run it with a cancellation signal. Every
 * method suspends through CoroutinesRoom.execute. The bind order in both adapters must match their
 * SQL column lists and the constructor order used in getCustomization.
 */
package ru.cyleno.vagcockpit.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomizationMetricsDao_Impl implements CustomizationMetricsDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MetricCustomizationEntity> insertionAdapter;

  // Binds nine placeholders: eight SET values, then `metric_id` again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<MetricCustomizationEntity> updateAdapter;

  // Wraps one compiled DELETE that is reused across calls. Each use must pair acquire with
  // release.
  private final SharedSQLiteStatement deleteCustomizationStatement;

  public CustomizationMetricsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<MetricCustomizationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a customization that collides on a unique key overwrites the
        // stored row instead of throwing.
        return "INSERT OR REPLACE INTO `metric_customization` (`metric_id`,`show_stroke`,`warning_threshold_enabled`,`critical_threshold_enabled`,`warning_threshold`,`critical_threshold`,`critical_value_type`,`warning_value_type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetricCustomizationEntity value) {
        if (value.getMetricId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMetricId());
        }
        // The three flags are plain booleans, so they are always stored as 1 or 0.
        final int _tmp = value.getShowStroke() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getWarningThresholdEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getCriticalThresholdEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        // A threshold may be null and is then stored as NULL. A non-null Float is widened to
        // double for binding.
        if (value.getWarningThreshold() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getWarningThreshold());
        }
        if (value.getCriticalThreshold() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCriticalThreshold());
        }
        // Both value types are non-null ints and always bound.
        stmt.bindLong(7, value.getCriticalValueType());
        stmt.bindLong(8, value.getWarningValueType());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MetricCustomizationEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the entity's own `metric_id`. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR REPLACE `metric_customization` SET `metric_id` = ?,`show_stroke` = ?,`warning_threshold_enabled` = ?,`critical_threshold_enabled` = ?,`warning_threshold` = ?,`critical_threshold` = ?,`critical_value_type` = ?,`warning_value_type` = ? WHERE `metric_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetricCustomizationEntity value) {
        if (value.getMetricId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMetricId());
        }
        final int _tmp = value.getShowStroke() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getWarningThresholdEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getCriticalThresholdEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        if (value.getWarningThreshold() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getWarningThreshold());
        }
        if (value.getCriticalThreshold() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCriticalThreshold());
        }
        stmt.bindLong(7, value.getCriticalValueType());
        stmt.bindLong(8, value.getWarningValueType());
        // The ninth placeholder repeats `metric_id` for the WHERE clause. Because SET writes the
        // same id, the row keeps its key.
        if (value.getMetricId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetricId());
        }
      }
    };
    this.deleteCustomizationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from metric_customization where metric_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertCustomization(final MetricCustomizationEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateCustomization(final MetricCustomizationEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of affected rows. That count is discarded here, so callers
          // cannot tell whether a row was found.
          updateAdapter.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCustomization(final String metricId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally, after
        // endTransaction.
        final SupportSQLiteStatement _stmt = deleteCustomizationStatement.acquire();
        int _argIndex = 1;
        // A null metricId binds NULL. In SQL, `metric_id = NULL` never matches, so deleting with
        // null removes nothing.
        if (metricId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, metricId);
        }
        db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // delete back.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteCustomizationStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCustomization(final String metricId,
      final Continuation<? super MetricCustomizationEntity> continuation) {
    final String _sql = "select * from metric_customization where metric_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with delete, a null metricId matches no row, so getCustomization then returns null.
    if (metricId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, metricId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<MetricCustomizationEntity>() {
      @Override
      public MetricCustomizationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are resolved by name once. A missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfMetricId = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_id");
          final int _cursorIndexOfShowStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "show_stroke");
          final int _cursorIndexOfWarningThresholdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_threshold_enabled");
          final int _cursorIndexOfCriticalThresholdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_threshold_enabled");
          final int _cursorIndexOfWarningThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_threshold");
          final int _cursorIndexOfCriticalThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_threshold");
          final int _cursorIndexOfCriticalValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "critical_value_type");
          final int _cursorIndexOfWarningValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_value_type");
          final MetricCustomizationEntity _result;
          // Only the first row is read. When no row matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpMetricId;
            if (_cursor.isNull(_cursorIndexOfMetricId)) {
              _tmpMetricId = null;
            } else {
              _tmpMetricId = _cursor.getString(_cursorIndexOfMetricId);
            }
            final boolean _tmpShowStroke;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowStroke);
            _tmpShowStroke = _tmp != 0;
            final boolean _tmpWarningThresholdEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfWarningThresholdEnabled);
            _tmpWarningThresholdEnabled = _tmp_1 != 0;
            final boolean _tmpCriticalThresholdEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCriticalThresholdEnabled);
            _tmpCriticalThresholdEnabled = _tmp_2 != 0;
            final Float _tmpWarningThreshold;
            if (_cursor.isNull(_cursorIndexOfWarningThreshold)) {
              _tmpWarningThreshold = null;
            } else {
              // The value is read back as float. A threshold bound as a double such as 0.1 returns
              // as 0.1f, with float precision.
              _tmpWarningThreshold = _cursor.getFloat(_cursorIndexOfWarningThreshold);
            }
            final Float _tmpCriticalThreshold;
            if (_cursor.isNull(_cursorIndexOfCriticalThreshold)) {
              _tmpCriticalThreshold = null;
            } else {
              _tmpCriticalThreshold = _cursor.getFloat(_cursorIndexOfCriticalThreshold);
            }
            final int _tmpCriticalValueType;
            _tmpCriticalValueType = _cursor.getInt(_cursorIndexOfCriticalValueType);
            final int _tmpWarningValueType;
            _tmpWarningValueType = _cursor.getInt(_cursorIndexOfWarningValueType);
            // The argument order must follow the MetricCustomizationEntity constructor.
            _result = new MetricCustomizationEntity(_tmpMetricId,_tmpShowStroke,_tmpWarningThresholdEnabled,_tmpCriticalThresholdEnabled,_tmpWarningThreshold,_tmpCriticalThreshold,_tmpCriticalValueType,_tmpWarningValueType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on both success and exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCustomizationsCount(final Continuation<? super Integer> continuation) {
    // count(metric_id) counts only rows whose `metric_id` is not NULL. An empty table gives 0.
    final String _sql = "select count(metric_id) from metric_customization";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query returns one row, so moveToFirst succeeds and the value comes from
          // column 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // All columns map to primitives, boxed primitives or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
