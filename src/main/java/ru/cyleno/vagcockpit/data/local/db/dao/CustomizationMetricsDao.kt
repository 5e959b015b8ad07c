/*
 * Reads, writes and counts per-metric display settings in metric_customization, where metric_id is
 * the primary key, so each metric has at most one row.
 */
package ru.cyleno.vagcockpit.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.cyleno.vagcockpit.data.local.db.entity.MetricCustomizationEntity

@Dao
interface CustomizationMetricsDao {
    
    /**
     * Returns null when no row has this metric_id.
     */
    @Query("SELECT * FROM metric_customization WHERE metric_id = :metricId")
    suspend fun getCustomization(metricId: String): MetricCustomizationEntity?
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomization(entity: MetricCustomizationEntity)
    
    /**
     * Matches rows by metric_id, and unlike insertCustomization it does nothing when that id is
     * not stored.
     */
    @Update
    suspend fun updateCustomization(entity: MetricCustomizationEntity)
    
    @Query("DELETE FROM metric_customization WHERE metric_id = :metricId")
    suspend fun deleteCustomization(metricId: String)
    
    @Query("SELECT COUNT(*) FROM metric_customization")
    suspend fun getCustomizationsCount(): Int
}
