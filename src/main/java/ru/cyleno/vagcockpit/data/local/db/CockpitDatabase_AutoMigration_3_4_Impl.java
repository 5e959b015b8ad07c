/*
 * Moves schema version 3 to 4 by creating metric_customization, keyed by metric_id. Its columns
 * must keep matching CockpitDatabase_Impl's createAllTables and onValidateSchema, or migrated
 * files fail the schema check on open.
 */
package ru.cyleno.vagcockpit.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class CockpitDatabase_AutoMigration_3_4_Impl extends Migration {
  public CockpitDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `metric_customization` (`metric_id` TEXT NOT NULL, `show_stroke` INTEGER NOT NULL, `warning_threshold_enabled` INTEGER NOT NULL, `critical_threshold_enabled` INTEGER NOT NULL, `warning_threshold` REAL, `critical_threshold` REAL, `critical_value_type` INTEGER NOT NULL, `warning_value_type` INTEGER NOT NULL, PRIMARY KEY(`metric_id`))");
  }
}
