/*
 * Room row of display settings for one metric, keyed by metric_id.
 */
package ru.cyleno.vagcockpit.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each threshold value is nullable and stored apart from its enabled flag, so a value can stay
 * saved while switched off, and both value types are plain Ints.
 */
@Entity(tableName = "metric_customization")
class MetricCustomizationEntity(
    @PrimaryKey
    @ColumnInfo(name = "metric_id")
    val metricId: String,
    
    @ColumnInfo(name = "show_stroke")
    val showStroke: Boolean,
    
    @ColumnInfo(name = "warning_threshold_enabled")
    val warningThresholdEnabled: Boolean,
    
    @ColumnInfo(name = "critical_threshold_enabled")
    val criticalThresholdEnabled: Boolean,
    
    @ColumnInfo(name = "warning_threshold")
    val warningThreshold: Float?,

    @ColumnInfo(name = "critical_threshold")
    val criticalThreshold: Float?,

    @ColumnInfo(name = "critical_value_type")
    val criticalValueType: Int,

    @ColumnInfo(name = "warning_value_type")
    val warningValueType: Int,
)
