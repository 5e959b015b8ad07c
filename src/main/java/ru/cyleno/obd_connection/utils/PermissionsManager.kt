/*
 * Checks runtime permissions against the held context. The result is true only when every listed
 * permission is granted, and true when none are passed.
 */
package ru.cyleno.obd_connection.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class PermissionsManager(
    private val context: Context
) {

    fun isGranted(vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }
}
