/*
 * Stores cockpit pages and the metrics placed on each page in SQLite through Room. Every write
 * runs inside a database transaction and uses either an insertion adapter or a precompiled shared
 * statement. Every read builds a one-off pooled query, maps the cursor rows to entities and frees
 * both afterwards. Each method hands a Callable and the caller's Continuation to
 * CoroutinesRoom.execute, which suspends the caller until the work finishes. Each method touches
 * one table only, so a caller that needs a page and its metric rows saved or removed together
 * calls the page methods and the metric methods separately.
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

import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity;
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PagesDao_Impl implements PagesDao {
  // The database that every callable runs against; it also opens and ends the transactions around
  // each write.
  private final RoomDatabase db;

  // Writes page rows; its statement is compiled once and reused for each insert.
  private final EntityInsertionAdapter<CockpitPageEntity> pageInsertionAdapter;

  private final EntityInsertionAdapter<CockpitPageMetricEntity> metricInsertionAdapter;

  // Shared statements are compiled lazily. Each use acquires one and releases it in a finally
  // block, so the next call can reuse it.
  private final SharedSQLiteStatement deleteMetricsForPageStatement;

  private final SharedSQLiteStatement deleteAllMetricsStatement;

  private final SharedSQLiteStatement updatePageStatement;

  private final SharedSQLiteStatement deletePageStatement;

  private final SharedSQLiteStatement deleteAllPagesStatement;

  public PagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.pageInsertionAdapter = new EntityInsertionAdapter<CockpitPageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key clashes, and nullif turns an id of 0 into NULL so
        // the database assigns a new id. Example: a new entity with id 0 becomes a fresh row,
        // while an entity loaded earlier with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `cockpit_page` (`ecu_id`,`ecu_type`,`ecu_name`,`page_position`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CockpitPageEntity value) {
        // Each ? is bound in the order of the column list. A null field gets bindNull, because a
        // null Integer cannot be unboxed for bindLong.
        if (value.getEcuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getEcuId());
        }
        if (value.getEcuType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEcuType());
        }
        if (value.getEcuName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEcuName());
        }
        stmt.bindLong(4, value.getPosition());
        // The id is bound as a plain long; the nullif in the query is what makes 0 mean
        // "unassigned".
        stmt.bindLong(5, value.getId());
      }
    };
    this.metricInsertionAdapter = new EntityInsertionAdapter<CockpitPageMetricEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as for pages: a metric with id 0 gets a new id, and any other id overwrites
        // the existing row.
        return "INSERT OR REPLACE INTO `cockpit_page_metric` (`page_id`,`metric`,`metric_type`,`metric_position`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CockpitPageMetricEntity value) {
        // page_id is a primitive, so it is always bound and never NULL.
        stmt.bindLong(1, value.getPageId());
        if (value.getMetric() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMetric());
        }
        if (value.getMetricType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMetricType());
        }
        stmt.bindLong(4, value.getMetricPosition());
        stmt.bindLong(5, value.getId());
      }
    };
    // Removes every metric of one page; deleteMetricsForPage binds the ? on each call.
    this.deleteMetricsForPageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cockpit_page_metric WHERE page_id = ?";
        return _query;
      }
    };
    // Takes no parameters, so executeStatement can run it as it is.
    this.deleteAllMetricsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cockpit_page_metric";
        return _query;
      }
    };
    this.updatePageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new position and the second is the page id; updatePage binds them in
        // that order.
        final String _query = "UPDATE cockpit_page SET page_position = ? WHERE id = ?";
        return _query;
      }
    };
    this.deletePageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cockpit_page WHERE id = ?";
        return _query;
      }
    };
    // Takes no parameters, so executeStatement can run it as it is.
    this.deleteAllPagesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cockpit_page";
        return _query;
      }
    };
  }

  // Returns the row id reported by the insert, which is the newly assigned id when the entity's id
  // was 0.
  @Override
  public Object insertCockpitPage(final CockpitPageEntity page,
      final Continuation<? super Long> continuation) {
    // The true flag makes CoroutinesRoom run the work as a transaction, and the callable also
    // brackets it with begin and end.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = pageInsertionAdapter.insertAndReturnId(page);
          // Marking success before endTransaction makes the insert commit. If the insert throws,
          // this line is skipped and endTransaction rolls the work back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // All metrics go in one transaction, so a failure part-way through leaves none of the list
  // written.
  @Override
  public Object insertCockpitPageMetrics(final List<CockpitPageMetricEntity> metrics,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An empty list runs no statement and still commits.
          metricInsertionAdapter.insert(metrics);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // The result is the number of metric rows deleted, 0 when the page had none.
  @Override
  public Object deleteMetricsForPage(final int pageId,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired and bound before the transaction starts. It is released in
        // finally after the transaction ends, whether the delete succeeded or failed.
        final SupportSQLiteStatement _stmt = deleteMetricsForPageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageId);
        db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          deleteMetricsForPageStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the whole metric table through the shared no-argument helper.
  @Override
  public Object deleteAllMetrics(final Continuation<? super Unit> continuation) {
    return executeStatement(deleteAllMetricsStatement, continuation);
  }

  // Moves one page to a new position. An id that matches no row changes nothing and raises no
  // error.
  @Override
  public Object updatePage(final int pagePosition, final int id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updatePageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pagePosition);
        _argIndex = 2;
        // The id goes to the WHERE clause, so only that one page moves.
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          updatePageStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every page with no ORDER BY, so rows arrive in whatever order SQLite returns them; a
  // caller that needs position order must sort.
  @Override
  public Object loadPages(final Continuation<? super List<CockpitPageEntity>> continuation) {
    final String _sql = "SELECT * FROM cockpit_page";
    // The second argument is the count of bind arguments, 0 here. The query object comes from a
    // pool and goes back to it on release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read that opens no transaction of its own.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CockpitPageEntity>>() {
      @Override
      public List<CockpitPageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, and the lookup throws if a
          // column is missing.
          final int _cursorIndexOfEcuId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecu_id");
          final int _cursorIndexOfEcuType = CursorUtil.getColumnIndexOrThrow(_cursor, "ecu_type");
          final int _cursorIndexOfEcuName = CursorUtil.getColumnIndexOrThrow(_cursor, "ecu_name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "page_position");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the cursor's row count.
          final List<CockpitPageEntity> _result = new ArrayList<CockpitPageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CockpitPageEntity _item;
            final Integer _tmpEcuId;
            // Nullable columns are checked before they are read, so a NULL ecu_id stays null
            // instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfEcuId)) {
              _tmpEcuId = null;
            } else {
              _tmpEcuId = _cursor.getInt(_cursorIndexOfEcuId);
            }
            final String _tmpEcuType;
            if (_cursor.isNull(_cursorIndexOfEcuType)) {
              _tmpEcuType = null;
            } else {
              _tmpEcuType = _cursor.getString(_cursorIndexOfEcuType);
            }
            final String _tmpEcuName;
            if (_cursor.isNull(_cursorIndexOfEcuName)) {
              _tmpEcuName = null;
            } else {
              _tmpEcuName = _cursor.getString(_cursorIndexOfEcuName);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // The constructor takes the four data columns; the id is set afterwards through setId.
            _item = new CockpitPageEntity(_tmpEcuId,_tmpEcuType,_tmpEcuName,_tmpPosition);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are freed even when the mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the id of the page at a given position for a given ECU, or null when no page matches.
  // LIMIT 1 keeps only the first row if several match.
  @Override
  public Object loadPageId(final int ecuId, final int pagePosition,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT id FROM cockpit_page WHERE ecu_id = ? AND page_position = ? LIMIT 1";
    // Two bind arguments, ecuId then pagePosition, matching the order of the ? marks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ecuId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pagePosition);
    return queryInteger(_statement, continuation);
  }

  // Returns the metrics of one page with no sorting, in the order SQLite returns them.
  @Override
  public Object loadMetricsForPage(final int pageId,
      final Continuation<? super List<CockpitPageMetricEntity>> continuation) {
    final String _sql = "SELECT * FROM cockpit_page_metric WHERE page_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pageId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CockpitPageMetricEntity>>() {
      @Override
      public List<CockpitPageMetricEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Same mapping pattern as loadPages: indexes are looked up by name, and only metric and
          // metric_type get null checks.
          final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "page_id");
          final int _cursorIndexOfMetric = CursorUtil.getColumnIndexOrThrow(_cursor, "metric");
          final int _cursorIndexOfMetricType = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_type");
          final int _cursorIndexOfMetricPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_position");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CockpitPageMetricEntity> _result = new ArrayList<CockpitPageMetricEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CockpitPageMetricEntity _item;
            final int _tmpPageId;
            _tmpPageId = _cursor.getInt(_cursorIndexOfPageId);
            final String _tmpMetric;
            if (_cursor.isNull(_cursorIndexOfMetric)) {
              _tmpMetric = null;
            } else {
              _tmpMetric = _cursor.getString(_cursorIndexOfMetric);
            }
            final String _tmpMetricType;
            if (_cursor.isNull(_cursorIndexOfMetricType)) {
              _tmpMetricType = null;
            } else {
              _tmpMetricType = _cursor.getString(_cursorIndexOfMetricType);
            }
            final int _tmpMetricPosition;
            _tmpMetricPosition = _cursor.getInt(_cursorIndexOfMetricPosition);
            // The page id, metric, type and position go through the constructor; the id is set
            // afterwards.
            _item = new CockpitPageMetricEntity(_tmpPageId,_tmpMetric,_tmpMetricType,_tmpMetricPosition);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the highest page_position in the table, or null when it holds no pages. Example:
  // positions 0, 1 and 3 give 3.
  @Override
  public Object loadLastSavedPosition(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT page_position FROM cockpit_page ORDER BY page_position DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryInteger(_statement, continuation);
  }

  // Deletes one page row by id; an id that matches no row deletes nothing.
  @Override
  public Object deletePage(final int pageId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deletePageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageId);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deletePageStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Clears the page table with the shared no-argument helper.
  @Override
  public Object deleteAllPages(final Continuation<? super Unit> continuation) {
    return executeStatement(deleteAllPagesStatement, continuation);
  }

  // Runs a parameterless shared statement in a transaction and releases it afterwards. Used by
  // deleteAllMetrics and deleteAllPages.
  private Object executeStatement(final SharedSQLiteStatement statement,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads column 0 of the first row as an Integer, and frees the cursor and the query whether or
  // not the read succeeds.
  private Object queryInteger(final RoomSQLiteQuery _statement,
      final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // A row whose value is NULL also yields null, the same as no row at all.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            // No rows also yields null, for example when loadLastSavedPosition runs on an empty
            // table.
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

  // No type converters are needed, because every column maps to an int, an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
