/*
 * Holds an IP string and a port number for a Wi-Fi connection.
 */
package ru.cyleno.obd_connection.wifi

class WiFiAddress(val ip: String, val port: Int)
