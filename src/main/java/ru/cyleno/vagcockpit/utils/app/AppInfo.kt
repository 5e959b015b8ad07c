/*
 * Immutable holder for the build's version name, version code and edition flags.
 */
package ru.cyleno.vagcockpit.utils.app

class AppInfo(
    val version: String,
    val code: Int,
    val isDebug: Boolean,
    val isFull: Boolean
)
