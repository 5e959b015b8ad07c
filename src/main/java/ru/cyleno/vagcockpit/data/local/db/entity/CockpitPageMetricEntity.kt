/*
 * Room row placing one metric on a page, where pageId refers to cockpit_page.id and metricPosition
 * gives its place.
 */
package ru.cyleno.vagcockpit.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cockpit_page_metric")
class CockpitPageMetricEntity(
    val pageId: Int,
    val metric: String,
    val metricType: String,
    val metricPosition: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
