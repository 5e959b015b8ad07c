package ru.cyleno.vagcockpit.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.cyleno.vagcockpit.data.local.db.dao.CustomMetricDao
import ru.cyleno.vagcockpit.data.local.db.dao.CustomizationMetricsDao
import ru.cyleno.vagcockpit.data.local.db.dao.EcuDao
import ru.cyleno.vagcockpit.data.local.db.dao.PagesDao
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageEntity
import ru.cyleno.vagcockpit.data.local.db.entity.CockpitPageMetricEntity
import ru.cyleno.vagcockpit.data.local.db.entity.EcuEntity
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse

/**
 * Every entity listed here becomes a table. Adding, removing or changing one means raising the
 * version above 4, and existing databases then need a Room migration path.
 */
@Database(
    entities = [
        EcuEntity::class,
        CockpitPageEntity::class,
        CockpitPageMetricEntity::class,
        MetricCustomizationEntity::class,
        CustomTP20MetricResponse::class
    ],
    version = 4
)
abstract class CockpitDatabase : RoomDatabase() {
    abstract fun ecuDao(): EcuDao
    abstract fun cockpitPagesDao(): PagesDao
    abstract fun customizationMetricsDao(): CustomizationMetricsDao
    abstract fun customMetricsDao(): CustomMetricDao
}
