/*
 * Kinds of adapter connection, each with the text value that fromValue matches on.
 */
package ru.cyleno.obd.core

enum class ConnectionType(val value: String) {
    BLUETOOTH("bluetooth"),
    WIFI("wifi"),
    DEMO("demo"),
    USB_ROBOTEL("usb_robotell");

    /**
     * True for every entry except DEMO.
     */
    fun isNotDemo(): Boolean = this != DEMO

    companion object {
        /**
         * Null or unknown values give null.
         */
        fun fromValue(value: String?): ConnectionType? = entries.firstOrNull { it.value == value }
    }
}
