/*
 * Dispatches each event to every delegate in list order. It calls trackScreenView, trackError or
 * trackEvent depending on the event's runtime type.
 */
package ru.cyleno.vagcockpit.analytics.tracker

import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.ErrorEvent
import ru.cyleno.vagcockpit.analytics.Event
import ru.cyleno.vagcockpit.analytics.ScreenViewEvent

internal class AnalyticsEventTracker(
    private val delegates: List<AnalyticsDelegate>
) : Analytics {

    override fun trackEvent(event: Event) {
        // runCatching swallows any exception, so a delegate that throws never reaches the caller.
        // The delegates after it in the list then miss that event.
        runCatching {
            when (event) {
                is ScreenViewEvent -> {
                    delegates.forEach {
                        it.trackScreenView(event)
                    }
                }

                is ErrorEvent -> {
                    delegates.forEach {
                        it.trackError(event)
                    }
                }

                else -> {
                    delegates.forEach {
                        it.trackEvent(event)
                    }
                }
            }
        }
    }
}
