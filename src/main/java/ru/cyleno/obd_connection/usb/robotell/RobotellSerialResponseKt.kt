/*
 * Throws IllegalStateException if the response is null or its data is empty.
 */
@file:JvmName("RobotellSerialResponseKt")

package ru.cyleno.obd_connection.usb.robotell

fun RobotellSerialResponse?.check() {
    if (this == null || this.isEmpty) throw IllegalStateException("Error get response address from response ${this?.hex}")
}
