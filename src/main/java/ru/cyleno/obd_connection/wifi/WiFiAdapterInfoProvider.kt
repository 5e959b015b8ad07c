/*
 * Functional interface, usable as a lambda, that supplies the IP and port to connect to.
 */
package ru.cyleno.obd_connection.wifi

fun interface WiFiAdapterInfoProvider {

    fun provideWiFiAdapterInfo(): WiFiAddress
}
