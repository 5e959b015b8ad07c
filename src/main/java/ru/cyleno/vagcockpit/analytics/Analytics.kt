/*
 * Single entry point through which app code reports analytics events.
 */
package ru.cyleno.vagcockpit.analytics

interface Analytics {

    fun trackEvent(event: Event)
}
