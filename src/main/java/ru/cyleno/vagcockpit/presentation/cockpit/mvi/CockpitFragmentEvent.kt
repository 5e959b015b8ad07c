/*
 * Events the cockpit screen sends to its event handler: lifecycle and back-press signals as
 * objects, and user clicks or system results as classes carrying a page, an orientation, a
 * permission result or a link.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.mvi

import ru.cyleno.vagcockpit.models.cockpit.CockpitPage

sealed interface CockpitFragmentEvent {
    object OnCreate : CockpitFragmentEvent
    object OnResume : CockpitFragmentEvent
    object OnPause : CockpitFragmentEvent
    object OnBackPressed : CockpitFragmentEvent
    class OnMenuClick(val page: CockpitPage?) : CockpitFragmentEvent
    class OnConfigurationChanged(val orientation: Int) : CockpitFragmentEvent
    class OnUsbPermissionResultReceived(val granted: Boolean) : CockpitFragmentEvent
    class OnUpdateClick(val link: String) : CockpitFragmentEvent
    class OnConnectClick(val page: CockpitPage?) : CockpitFragmentEvent
}
