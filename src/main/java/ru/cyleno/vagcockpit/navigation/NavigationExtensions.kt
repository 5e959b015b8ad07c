/*
 * Builds Cicerone screens from a fragment type alone, so a destination needs no screen class of
 * its own. Both helpers create the fragment by reflection through its no-argument constructor and
 * ignore the factory they are given.
 */
package ru.cyleno.vagcockpit.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Создаёт [FragmentScreen] для фрагмента по типу. Непустые аргументы передаются фрагменту в виде bundle.
 */
inline fun <reified F: Fragment> fragmentScreen(vararg arguments: Pair<String, Any?>): FragmentScreen {
    return object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return F::class.java.newInstance().apply {
                // With no arguments the fragment keeps a null arguments bundle rather than an
                // empty one.
                if (arguments.isNotEmpty()) {
                    this.arguments = bundleOf(*arguments)
                }
            }
        }
    }
}

/**
 * Создаёт [FragmentScreen] для диалогового фрагмента.
 */
inline fun <reified D: DialogFragment> dialogScreen(): FragmentScreen {
    return object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return D::class.java.newInstance()
        }
    }
}
