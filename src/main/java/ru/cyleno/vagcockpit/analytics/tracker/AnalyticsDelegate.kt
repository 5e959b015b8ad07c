/*
 * Backend sink for events; the tracker calls one of these methods per event, chosen by the event's
 * type.
 */
package ru.cyleno.vagcockpit.analytics.tracker

import ru.cyleno.vagcockpit.analytics.ErrorEvent
import ru.cyleno.vagcockpit.analytics.Event
import ru.cyleno.vagcockpit.analytics.ScreenViewEvent

interface AnalyticsDelegate {

    fun trackEvent(event: Event)

    fun trackScreenView(event: ScreenViewEvent)

    fun trackError(event: ErrorEvent)
}
