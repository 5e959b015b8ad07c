/*
 * Room row holding one ECU's data as a raw string, keyed by a generated id.
 */
package ru.cyleno.vagcockpit.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ecu_table")
class EcuEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val ecuId: Int,
    val rawData: String
)
