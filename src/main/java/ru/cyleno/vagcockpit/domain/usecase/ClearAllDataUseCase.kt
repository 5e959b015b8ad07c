/*
 * Wipes stored preferences, then every database table, with both steps on the IO dispatcher.
 */
package ru.cyleno.vagcockpit.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.data.local.db.CockpitDatabase
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences

class ClearAllDataUseCase @Inject constructor(
    private val preferences: AppPreferences,
    private val database: CockpitDatabase
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Preferences are cleared first. If this throws, the database tables are left
            // untouched.
            preferences.clearAllData()
            database.clearAllTables()
        }
    }
}
