/*
 * Pairs each named mnemonic with a fixed two-character hex value string.
 */
package ru.cyleno.obd.core.command.uds.dtc

enum class UdsDtcMnemonicType(val hexValue: String) {
    RDTCBSM("02"),
    RDTCEDRBDN("06")
}
