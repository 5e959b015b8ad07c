/*
 * Caches ECU records as raw strings in ecu_table, and calling clearEcuList then insertEcuList
 * replaces the whole list.
 */
package ru.cyleno.vagcockpit.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.cyleno.vagcockpit.data.local.db.entity.EcuEntity

@Dao
interface EcuDao {
    @Query("SELECT * FROM ecu_table")
    suspend fun loadEcuList(): List<EcuEntity>

    @Query("DELETE FROM ecu_table")
    suspend fun clearEcuList()

    /**
     * Rows with id 0 get new generated ids rather than replacing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEcuList(list: List<EcuEntity>)
}
