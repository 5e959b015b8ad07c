/*
 * Forwards events to App Center Analytics, which accepts only string-valued property maps. A
 * screen view sends its screen name as its only property. Generic and error events send their
 * params, each converted to a string.
 */
package ru.cyleno.vagcockpit.analytics.tracker

import com.microsoft.appcenter.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.ErrorEvent
import ru.cyleno.vagcockpit.analytics.Event
import ru.cyleno.vagcockpit.analytics.ScreenViewEvent

internal class AppCenterAnalyticsDelegate : AnalyticsDelegate {

    override fun trackEvent(event: Event) {
        internalTrackEvent(event.name, event.toStringValues())
    }

    override fun trackScreenView(event: ScreenViewEvent) {
        Analytics.trackEvent(
            event.name,
            mapOf(
                ScreenViewEvent.SCREEN_NAME_PARAM to event.screenName
            )
        )
    }

    override fun trackError(event: ErrorEvent) {
        internalTrackEvent(
            event.name,
            event.toStringValues()
        )
    }

    /**
     * A null value stays null, and any other value becomes its toString(). For example, an
     * ErrorEvent's throwable becomes the throwable's string form.
     */
    private fun Event.toStringValues(): Map<String, String?> {
        return buildMap {
            params.forEach {
                this[it.key] = it.value?.toString()
            }
        }
    }

    private fun internalTrackEvent(name: String, params: Map<String, String?>) {
        com.microsoft.appcenter.analytics.Analytics.trackEvent(name, params)
    }
}
