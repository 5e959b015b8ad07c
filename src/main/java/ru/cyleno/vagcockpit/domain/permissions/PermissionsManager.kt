/*
 * Checks runtime permissions against the application context. Hilt provides it as one shared
 * singleton for every caller.
 */
package ru.cyleno.vagcockpit.domain.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PermissionsManager @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    fun isGranted(vararg permissions: String): Boolean {
        // all() on an empty vararg is true, so isGranted() with no arguments reports granted.
        return permissions.all {
            ActivityCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
