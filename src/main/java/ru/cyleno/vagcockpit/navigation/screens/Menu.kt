/*
 * Screen for the menu that holds an ECU id and a cockpit page and hands both to the fragment's own
 * factory method when it is created.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.presentation.menu.MenuFragment

class Menu(
    private val ecuId: Int,
    private val page: CockpitPage
) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return MenuFragment.newInstance(ecuId, page)
    }
}
