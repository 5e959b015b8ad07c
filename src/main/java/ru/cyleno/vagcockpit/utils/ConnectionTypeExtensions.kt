/*
 * Maps a ConnectionType to Android resource ids for its title, subtitle and icon. All three
 * functions cover the same four types, DEMO, BLUETOOTH, WIFI and USB_ROBOTEL, and return null for
 * any other type.
 */
package ru.cyleno.vagcockpit.utils

import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.vagcockpit.R

/**
 * Returns null rather than a default id for unlisted types, so a caller that passes the result to
 * a resource lookup must check it first.
 */
internal fun ConnectionType.getTitleId(): Int? {
    return when (this) {
        ConnectionType.DEMO -> R.string.connection_type_demo
        ConnectionType.BLUETOOTH -> R.string.connection_type_bt
        ConnectionType.WIFI -> R.string.connection_type_wifi
        ConnectionType.USB_ROBOTEL -> R.string.connection_type_usb_robotell
        else -> null
    }
}

internal fun ConnectionType.getSubtitleId(): Int? {
    return when (this) {
        ConnectionType.DEMO -> R.string.connection_type_demo_subtitle
        ConnectionType.BLUETOOTH -> R.string.connection_type_bt_subtitle
        ConnectionType.WIFI -> R.string.connection_type_wifi_subtitle
        ConnectionType.USB_ROBOTEL -> R.string.connection_type_usb_robotell_subtitle
        else -> null
    }
}

internal fun ConnectionType.getIconId(): Int? {
    return when (this) {
        ConnectionType.DEMO -> R.drawable.ic_demo_type
        ConnectionType.BLUETOOTH -> R.drawable.ic_bluetooth
        ConnectionType.WIFI -> R.drawable.ic_wifi
        ConnectionType.USB_ROBOTEL -> R.drawable.ic_usb
        else -> null
    }
}
