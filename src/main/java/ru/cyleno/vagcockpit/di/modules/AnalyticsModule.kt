/*
 * Supplies one Analytics instance, which AnalyticsFactory builds on the first request and which is
 * reused after that.
 */
package ru.cyleno.vagcockpit.di.modules

import dagger.Module
import dagger.Provides
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.AnalyticsFactory

@Module
internal object AnalyticsModule {

    private val analytics: Analytics by lazy {
        AnalyticsFactory.createAnalytics()
    }

    /**
     * This binding has no scope, yet it still returns the same object each time.
     */
    @Provides
    fun provideAnalytics(): Analytics = analytics
}
