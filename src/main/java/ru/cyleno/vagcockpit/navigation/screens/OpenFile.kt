package ru.cyleno.vagcockpit.navigation.screens

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.github.terrakok.cicerone.androidx.ActivityScreen
import java.io.File

/**
 * Opens a log file for viewing in another app, which gets read access through the FileProvider.
 */
class OpenFile(
    private val path: String
) : ActivityScreen {

    override fun createIntent(context: Context): Intent {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", File(path))
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "text/plain")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
