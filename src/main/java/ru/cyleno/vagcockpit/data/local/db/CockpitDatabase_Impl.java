/*
 * Defines the Room database of five tables at schema version 4. createOpenHelper attaches a
 * RoomOpenHelper delegate that creates, drops, opens and validates those tables. getAutoMigrations
 * supplies the steps from 1 to 2, 2 to 3 and 3 to 4, which Room chains to bring older files up to
 * version 4. The SQL in createAllTables, the migrations' result and the expected TableInfo in
 * onValidateSchema must all describe the same tables. The four DAO getters each lazily build one
 * DAO per database object, and each DAO gets this object as its connection source.
 */
package ru.cyleno.vagcockpit.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.cyleno.vagcockpit.data.local.db.dao.CustomMetricDao;
import ru.cyleno.vagcockpit.data.local.db.dao.CustomMetricDao_Impl;
import ru.cyleno.vagcockpit.data.local.db.dao.CustomizationMetricsDao;
import ru.cyleno.vagcockpit.data.local.db.dao.CustomizationMetricsDao_Impl;
import ru.cyleno.vagcockpit.data.local.db.dao.EcuDao;
import ru.cyleno.vagcockpit.data.local.db.dao.EcuDao_Impl;
import ru.cyleno.vagcockpit.data.local.db.dao.PagesDao;
import ru.cyleno.vagcockpit.data.local.db.dao.PagesDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CockpitDatabase_Impl extends CockpitDatabase {
  // Each DAO field starts null and is set once, under the lock in its getter. volatile lets the
  // getter's unlocked first read see a fully built DAO that another thread has published.
  private volatile PagesDao _pagesDao;

  private volatile EcuDao _ecuDao;

  private volatile CustomMetricDao _customMetricDao;

  private volatile CustomizationMetricsDao _customizationMetricsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the target schema version. The first string after the delegate is the identity hash
    // that createAllTables writes into room_master_table. RoomOpenHelper compares the stored value
    // with it on open to detect a file whose schema differs from this code. The second string is
    // accepted as the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // ecu_id, ecu_type and ecu_name are nullable, so a page row can exist without ECU details.
        // page_position is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cockpit_page` (`ecu_id` INTEGER, `ecu_type` TEXT, `ecu_name` TEXT, `page_position` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The foreign key cascades, so deleting or re-keying a cockpit_page row deletes or updates
        // its metric rows. This only happens on connections with foreign_keys ON, which onOpen
        // sets. The -1 default matches the column added by the 1 to 2 migration, so new and
        // migrated files pass validation alike.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cockpit_page_metric` (`page_id` INTEGER NOT NULL, `metric` TEXT NOT NULL, `metric_type` TEXT NOT NULL, `metric_position` INTEGER NOT NULL DEFAULT -1, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`page_id`) REFERENCES `cockpit_page`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ecu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ecu_id` INTEGER NOT NULL, `raw_data` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_tp20_metric` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metric_id` TEXT NOT NULL, `name` TEXT NOT NULL, `save_max_value` INTEGER NOT NULL, `save_min_value` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `metric_index` INTEGER NOT NULL, `unit` TEXT, `second_bundle` INTEGER NOT NULL, `value_type` TEXT NOT NULL, `ecu_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `metric_customization` (`metric_id` TEXT NOT NULL, `show_stroke` INTEGER NOT NULL, `warning_threshold_enabled` INTEGER NOT NULL, `critical_threshold_enabled` INTEGER NOT NULL, `warning_threshold` REAL, `critical_threshold` REAL, `critical_value_type` INTEGER NOT NULL, `warning_value_type` INTEGER NOT NULL, PRIMARY KEY(`metric_id`))");
        // room_master_table keeps the identity hash for the check on later opens. INSERT OR
        // REPLACE under a fixed id keeps it to a single row, even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6fddc07e0670cd88a2b055bea2d24f9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // This runs when Room throws data away instead of migrating. It drops all five tables and
        // then tells each registered callback. mCallbacks is null when no callbacks were
        // registered, so it is checked first.
        db.execSQL("DROP TABLE IF EXISTS `cockpit_page`");
        db.execSQL("DROP TABLE IF EXISTS `cockpit_page_metric`");
        db.execSQL("DROP TABLE IF EXISTS `ecu`");
        db.execSQL("DROP TABLE IF EXISTS `custom_tp20_metric`");
        db.execSQL("DROP TABLE IF EXISTS `metric_customization`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // This runs once, for a newly created file, after the tables exist. It only forwards the
        // event to the registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so later code and the callbacks below see this open connection.
        mDatabase = db;
        // SQLite keeps foreign key enforcement off on each connection by default. Without this
        // line, the CASCADE rules on cockpit_page_metric would not fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before any callback runs.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // This runs before migrations and removes any FTS sync triggers Room keeps. None of the
        // five tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The expected shape of each table is built in turn and compared with what TableInfo.read
        // finds in the file. The first mismatch returns false with an Expected/Found message
        // naming the table and its entity class, and the tables after it are not checked. Column
        // arguments are name, SQL type, not-null flag, primary-key position (0 for none, 1 for the
        // first key column) and default value as SQL text.
        final HashMap<String, TableInfo.Column> _columnsCockpitPage = new HashMap<String, TableInfo.Column>(5);
        _columnsCockpitPage.put("ecu_id", new TableInfo.Column("ecu_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPage.put("ecu_type", new TableInfo.Column("ecu_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPage.put("ecu_name", new TableInfo.Column("ecu_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPage.put("page_position", new TableInfo.Column("page_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCockpitPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCockpitPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCockpitPage = new TableInfo("cockpit_page", _columnsCockpitPage, _foreignKeysCockpitPage, _indicesCockpitPage);
        final TableInfo _existingCockpitPage = TableInfo.read(db, "cockpit_page");
        if (!_infoCockpitPage.equals(_existingCockpitPage)) {
          return new RoomOpenHelper.ValidationResult(false, "cockpit_page(ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity).\n"
                  + " Expected:\n" + _infoCockpitPage + "\n"
                  + " Found:\n" + _existingCockpitPage);
        }
        final HashMap<String, TableInfo.Column> _columnsCockpitPageMetric = new HashMap<String, TableInfo.Column>(5);
        _columnsCockpitPageMetric.put("page_id", new TableInfo.Column("page_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPageMetric.put("metric", new TableInfo.Column("metric", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPageMetric.put("metric_type", new TableInfo.Column("metric_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "-1" has to match the DEFAULT -1 in createAllTables and in the 1 to 2
        // migration. A file whose column lacked that default would fail this comparison.
        _columnsCockpitPageMetric.put("metric_position", new TableInfo.Column("metric_position", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCockpitPageMetric.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCockpitPageMetric = new HashSet<TableInfo.ForeignKey>(1);
        // page_id references cockpit_page.id with CASCADE on delete and on update, as in the
        // table's SQL. A file whose table lacked this clause would fail validation.
        _foreignKeysCockpitPageMetric.add(new TableInfo.ForeignKey("cockpit_page", "CASCADE", "CASCADE", Arrays.asList("page_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCockpitPageMetric = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCockpitPageMetric = new TableInfo("cockpit_page_metric", _columnsCockpitPageMetric, _foreignKeysCockpitPageMetric, _indicesCockpitPageMetric);
        final TableInfo _existingCockpitPageMetric = TableInfo.read(db, "cockpit_page_metric");
        if (!_infoCockpitPageMetric.equals(_existingCockpitPageMetric)) {
          return new RoomOpenHelper.ValidationResult(false, "cockpit_page_metric(ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity).\n"
                  + " Expected:\n" + _infoCockpitPageMetric + "\n"
                  + " Found:\n" + _existingCockpitPageMetric);
        }
        // ecu stores its data as required text in raw_data next to the required ecu_id, with an
        // autoincrement id as key.
        final HashMap<String, TableInfo.Column> _columnsEcu = new HashMap<String, TableInfo.Column>(3);
        _columnsEcu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcu.put("ecu_id", new TableInfo.Column("ecu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcu.put("raw_data", new TableInfo.Column("raw_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcu = new TableInfo("ecu", _columnsEcu, _foreignKeysEcu, _indicesEcu);
        final TableInfo _existingEcu = TableInfo.read(db, "ecu");
        if (!_infoEcu.equals(_existingEcu)) {
          return new RoomOpenHelper.ValidationResult(false, "ecu(ru.cyleno.vagcockpit.data.local.db.entity.EcuEntity).\n"
                  + " Expected:\n" + _infoEcu + "\n"
                  + " Found:\n" + _existingEcu);
        }
        // Of the eleven columns, only unit may be null. The layout must equal both createAllTables
        // and the 2 to 3 migration.
        final HashMap<String, TableInfo.Column> _columnsCustomTp20Metric = new HashMap<String, TableInfo.Column>(11);
        _columnsCustomTp20Metric.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("metric_id", new TableInfo.Column("metric_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("save_max_value", new TableInfo.Column("save_max_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("save_min_value", new TableInfo.Column("save_min_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("metric_index", new TableInfo.Column("metric_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("second_bundle", new TableInfo.Column("second_bundle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("value_type", new TableInfo.Column("value_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomTp20Metric.put("ecu_id", new TableInfo.Column("ecu_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomTp20Metric = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomTp20Metric = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomTp20Metric = new TableInfo("custom_tp20_metric", _columnsCustomTp20Metric, _foreignKeysCustomTp20Metric, _indicesCustomTp20Metric);
        final TableInfo _existingCustomTp20Metric = TableInfo.read(db, "custom_tp20_metric");
        if (!_infoCustomTp20Metric.equals(_existingCustomTp20Metric)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_tp20_metric(ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse).\n"
                  + " Expected:\n" + _infoCustomTp20Metric + "\n"
                  + " Found:\n" + _existingCustomTp20Metric);
        }
        // metric_id is the text primary key, so there is at most one customization row per metric
        // id. Both threshold values are nullable REAL, while their enabled flags and value types
        // are required.
        final HashMap<String, TableInfo.Column> _columnsMetricCustomization = new HashMap<String, TableInfo.Column>(8);
        _columnsMetricCustomization.put("metric_id", new TableInfo.Column("metric_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("show_stroke", new TableInfo.Column("show_stroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("warning_threshold_enabled", new TableInfo.Column("warning_threshold_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("critical_threshold_enabled", new TableInfo.Column("critical_threshold_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("warning_threshold", new TableInfo.Column("warning_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("critical_threshold", new TableInfo.Column("critical_threshold", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("critical_value_type", new TableInfo.Column("critical_value_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMetricCustomization.put("warning_value_type", new TableInfo.Column("warning_value_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMetricCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMetricCustomization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMetricCustomization = new TableInfo("metric_customization", _columnsMetricCustomization, _foreignKeysMetricCustomization, _indicesMetricCustomization);
        final TableInfo _existingMetricCustomization = TableInfo.read(db, "metric_customization");
        if (!_infoMetricCustomization.equals(_existingMetricCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "metric_customization(ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity).\n"
                  + " Expected:\n" + _infoMetricCustomization + "\n"
                  + " Found:\n" + _existingMetricCustomization);
        }
        // This is reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6fddc07e0670cd88a2b055bea2d24f9", "17a7ef0169aeb368ab63b81957541c13");
    // The database name and the callback are packed into a configuration, and the configured
    // factory creates the helper. The delegate methods above run later, when the helper first
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The five names listed
    // are the tables whose changes the tracker reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cockpit_page","cockpit_page_metric","ecu","custom_tp20_metric","metric_customization");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, since the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred until commit, so the order of the deletes cannot break a
      // constraint part way through. Deleting cockpit_page first also cascades into
      // cockpit_page_metric.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `cockpit_page`");
      _db.execSQL("DELETE FROM `cockpit_page_metric`");
      _db.execSQL("DELETE FROM `ecu`");
      _db.execSQL("DELETE FROM `custom_tp20_metric`");
      _db.execSQL("DELETE FROM `metric_customization`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run after the transaction ends, whether it committed or not. A full WAL
      // checkpoint writes the changes into the main file, and VACUUM then shrinks the file. SQLite
      // refuses VACUUM inside a transaction, so it is skipped while a caller still holds an outer
      // one.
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
    // Each DAO interface is mapped to the converter classes its implementation reports needing.
    // Room checks this map against the converters it was given.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PagesDao.class, PagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcuDao.class, EcuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomMetricDao.class, CustomMetricDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomizationMetricsDao.class, CustomizationMetricsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because the three auto-migrations take no spec objects, so nothing has to
    // be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The specs map is never read. The steps are listed in version order, and Room links them, so
    // a version 1 file runs all three to reach 4.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new CockpitDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new CockpitDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new CockpitDatabase_AutoMigration_3_4_Impl());
    return _autoMigrations;
  }

  @Override
  public PagesDao cockpitPagesDao() {
    // This is double-checked locking. The unlocked read returns a cached DAO without contention.
    // The second check inside the lock stops two racing threads from each creating a DAO, so
    // callers always share one instance.
    if (_pagesDao != null) {
      return _pagesDao;
    } else {
      synchronized(this) {
        if(_pagesDao == null) {
          _pagesDao = new PagesDao_Impl(this);
        }
        return _pagesDao;
      }
    }
  }

  @Override
  public EcuDao ecuDao() {
    // Same lazy, locked creation as cockpitPagesDao, so one EcuDao serves every caller of this
    // database.
    if (_ecuDao != null) {
      return _ecuDao;
    } else {
      synchronized(this) {
        if(_ecuDao == null) {
          _ecuDao = new EcuDao_Impl(this);
        }
        return _ecuDao;
      }
    }
  }

  @Override
  public CustomMetricDao customMetricsDao() {
    // Same pattern again: the first caller builds the CustomMetricDao under the lock, and later
    // callers get the cached one.
    if (_customMetricDao != null) {
      return _customMetricDao;
    } else {
      synchronized(this) {
        if(_customMetricDao == null) {
          _customMetricDao = new CustomMetricDao_Impl(this);
        }
        return _customMetricDao;
      }
    }
  }

  @Override
  public CustomizationMetricsDao customizationMetricsDao() {
    // Same pattern for the customization DAO. Building it inside the lock guarantees a single
    // instance even when first calls race.
    if (_customizationMetricsDao != null) {
      return _customizationMetricsDao;
    } else {
      synchronized(this) {
        if(_customizationMetricsDao == null) {
          _customizationMetricsDao = new CustomizationMetricsDao_Impl(this);
        }
        return _customizationMetricsDao;
      }
    }
  }
}
