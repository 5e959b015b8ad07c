/*
 * Converts between hex text and Int values, including a signed read of hex strings.
 */
package ru.cyleno.vagcockpit.utils

import java.util.Locale

fun String.toHex(removePrefix: Boolean = false): Int =
    if (removePrefix)
        /**
         * For example "0x1F" gives 31; without removePrefix the prefix makes toInt throw.
         */
        removePrefix("0x").toInt(16)
    else
        toInt(16)

fun Int.toHex(prefix: String? = null, length: Int = 0): String {
    val result = StringBuilder()
    if (!prefix.isNullOrEmpty()) result.append(prefix)
    return result.append(
        this
            .toString(16)
            .uppercase(Locale.ROOT)
            .padStart(length, '0')
    ).toString()
}

// Reads the hex string as a two's complement value of its own width
fun String.toSignedInt(): Int {
    // A leading digit from 0 to 7 means the top bit is clear, so the value is positive; an empty
    // string throws here.
    if (this.first().digitToInt(16) <= 7)
        return toInt(16)
    // For "FF": 255 is 11111111, inverted to 00000000, plus one gives 1, so the result is -1.
    val neg = Integer.toBinaryString(Integer.parseInt(this, 16)).replace('0', 'X').replace('1', '0').replace('X', '1')
    val res = neg.toInt(2) + 1
    return res * -1
}
