/*
 * Moves schema version 1 to 2 by adding metric_position to cockpit_page_metric. Existing rows get
 * -1, since SQLite needs a default value to add a NOT NULL column.
 */
package ru.cyleno.vagcockpit.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class CockpitDatabase_AutoMigration_1_2_Impl extends Migration {
  public CockpitDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `cockpit_page_metric` ADD COLUMN `metric_position` INTEGER NOT NULL DEFAULT -1");
  }
}
