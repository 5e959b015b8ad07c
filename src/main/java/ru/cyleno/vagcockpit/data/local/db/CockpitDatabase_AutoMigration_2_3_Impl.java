/*
 * Moves schema version 2 to 3 by creating custom_tp20_metric and leaves the other tables alone.
 * The statement must stay identical to the one in CockpitDatabase_Impl.createAllTables, or the
 * schema check on open will reject migrated files.
 */
package ru.cyleno.vagcockpit.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class CockpitDatabase_AutoMigration_2_3_Impl extends Migration {
  public CockpitDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `custom_tp20_metric` (`entityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metric_id` TEXT NOT NULL, `name` TEXT NOT NULL, `save_max_value` INTEGER NOT NULL, `save_min_value` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `metric_index` INTEGER NOT NULL, `unit` TEXT, `second_bundle` INTEGER NOT NULL, `value_type` TEXT NOT NULL, `ecu_id` INTEGER NOT NULL)");
  }
}
