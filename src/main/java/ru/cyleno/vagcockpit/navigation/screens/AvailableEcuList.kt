/*
 * Describes the ECU list screen and packs its four options into the fragment's arguments under
 * fixed keys.
 */
package ru.cyleno.vagcockpit.navigation.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vagcockpit.presentation.ecu.list.AvailableEcuListFragment

class AvailableEcuList(
    private val addPage: Boolean = false,
    private val ecuTypeFilter: String? = null,
    private val canGoBack: Boolean = true,
    private val viewAllEcu: Boolean = false
): FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return AvailableEcuListFragment().apply {
            // All four keys are always written, with the ECU type stored as null when no filter is
            // given, so the fragment must read these exact key strings.
            arguments = bundleOf(
                "arg_add_page" to addPage,
                "arg_ecu_type" to ecuTypeFilter,
                "arg_can_go_back" to canGoBack,
                "arg_view_all_ecu" to viewAllEcu
            )
        }
    }
}
