/*
 * Builds the app's Analytics as an AnalyticsEventTracker that fans every event out to one
 * AppCenterAnalyticsDelegate.
 */
package ru.cyleno.vagcockpit.analytics

import ru.cyleno.vagcockpit.analytics.tracker.AnalyticsEventTracker
import ru.cyleno.vagcockpit.analytics.tracker.AppCenterAnalyticsDelegate

object AnalyticsFactory {

    fun createAnalytics(): Analytics {
        return AnalyticsEventTracker(
            listOf(
                AppCenterAnalyticsDelegate()
            )
        )
    }
}
