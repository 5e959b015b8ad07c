/*
 * Room row for a cockpit page, holding the ECU it shows and its position, with a generated id.
 */
package ru.cyleno.vagcockpit.data.local.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cockpit_page")
class CockpitPageEntity(
    val ecuId: Int?,
    val ecuType: String?,
    val ecuName: String?,
    var position: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
