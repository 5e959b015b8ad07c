/*
 * Singleton screen for the log file list, returning a new fragment with no arguments each time the
 * router shows it.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.log.list.LogFilesFragment

object LogFiles: FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return LogFilesFragment()
    }
}
