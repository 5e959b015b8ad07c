/*
 * Shared compile-time settings: animation lengths in milliseconds, grid row counts per
 * orientation, store and event names, protocol command strings and limits for fuel-tank and metric
 * values.
 */
package ru.cyleno.vagcockpit.domain

import java.util.concurrent.TimeUnit

object Constants {
    const val DEFAULT_ANIMATION_DURATION = 350L
    const val LONG_ANIMATION_DURATION = 600L

    /**
     * Sentinel for values that are not set; -1 is used because it cannot be a valid count or
     * index.
     */
    const val NOT_SET = -1

    const val PORTRAIT_ROWS = 4
    const val LANDSCAPE_ROWS = 2

    const val FROM_PARAMETER = "From"

    const val VK_GROUP_LINK = "https://community.example/group?utm_source=mobile_app"

    const val RU_STORE_URL = "https://store.example/app"

    const val ORIENTATION_PORTRAIT = 1

    const val MAX_SELECTED_METRICS = 8

    const val IS_FIRST_RUN_PARAM_NAME = "FirstRun"

    const val SMALL_SCALE_FACTOR = 0.3f

    const val KEEP_ALIVE_COMMAND = "A3"
    /**
     * The same value as KEEP_ALIVE_COMMAND, as a number for byte-level comparison rather than
     * text.
     */
    const val KEEP_ALIVE_BYTE = 0xA3
    const val KEEP_ALIVE_RESPONSE_COMMAND = "A1 0F 8A FF 4A FF"

    const val DISCONNECT_COMMAND = "A8"
    /**
     * Numeric twin of DISCONNECT_COMMAND, in the same way as KEEP_ALIVE_BYTE.
     */
    const val DISCONNECT_BYTE = 0xA8
    const val BOOST_SUFFIX = "boost"
    const val MAX_RPM = 8000
    const val IGNITION_ANGLE_ID_PREFIX = "ignition_angle"

    const val CANCEL_BUY_FULL_VERSION_EVENT = "CancelBuyFullVersion"
    const val OPEN_STORE_FOR_BUY_FULL_VERSION_EVENT = "OpenStoreForBuyFullVersion"

    const val MIN_FUEL_TANK_LEVEL = 30
    const val FUEL_TANK_PREFS_MULTIPLIER = 1
    const val MAX_FUEL_TANK_LEVEL_FOR_PREFS = 60

    /**
     * Not a const because it is computed through TimeUnit; lazy evaluates it on first access to
     * 30000 ms.
     */
    val MILLIS_TO_UPDATE_METRIC_MAX_MIN_VALUE by lazy {
        TimeUnit.SECONDS.toMillis(30L)
    }
}
