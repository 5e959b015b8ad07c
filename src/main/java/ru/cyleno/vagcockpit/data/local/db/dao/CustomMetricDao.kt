/*
 * Saves and loads user-defined TP2.0 metrics in custom_tp20_metric, grouped by ecuId.
 */
package ru.cyleno.vagcockpit.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.cyleno.vagcockpit.data.models.ecu.CustomTP20MetricResponse

@Dao
interface CustomMetricDao {
    /**
     * An entityId of 0 gets a new generated id, while an existing entityId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCustomTP20Metric(metric: CustomTP20MetricResponse)

    @Query("SELECT * FROM custom_tp20_metric WHERE ecuId = :ecuId")
    suspend fun loadCustomTP20MetricsForEcu(ecuId: Int): List<CustomTP20MetricResponse>?
}
