/*
 * Screen-view event: screenName is kept as a field, and params stay empty.
 */
package ru.cyleno.vagcockpit.analytics

class ScreenViewEvent(
    val screenName: String
) : Event {

    override val name: String = EVENT_NAME

    companion object {
        const val EVENT_NAME = "screen_view"

        const val SCREEN_NAME_PARAM = "screen_view"
    }
}
