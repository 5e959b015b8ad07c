/*
 * Cicerone screen for the send-file fragment; the path given at construction is passed unchanged
 * to newInstance every time the fragment is created.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.cyleno.vagcockpit.presentation.log.send.SendFileFragment

class SendFile(private val filePath: String) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return SendFileFragment.newInstance(filePath)
    }
}
