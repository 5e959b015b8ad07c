/*
 * Activity screen that opens the given link in any app that handles ACTION_VIEW, adding the
 * new-task flag so it can launch outside an activity.
 */
package ru.cyleno.vagcockpit.navigation.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.androidx.ActivityScreen

class OpenLink(
    private val link: String
) : ActivityScreen {

    override fun createIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
