/*
 * Converts hex text into characters, two digits per character.
 */
package ru.cyleno.obd.core.utils

fun String.hexToAscii(): String {
    return buildString(capacity = this.length / 2) {
        // Each pair of digits forms one value. For example, "4142" gives 0x41 and 0x42, that is
        // "AB". An odd length fails at i + 1.
        for (i in this@hexToAscii.indices step 2) {
            val c = (hexToInt(this@hexToAscii[i]) shl 4) or hexToInt(this@hexToAscii[i + 1])
            append(c.toChar())
        }
    }
}

fun hexToInt(ch: Char) = when (ch) {
    in 'a'..'f' -> ch - 'a' + 10
    in 'A'..'F' -> ch - 'A' + 10
    in '0'..'9' -> ch - '0'
    else -> throw java.lang.IllegalArgumentException("$ch")
}
