/*
 * Successful connection outcomes: connected to the adapter, adapter already connected, or
 * connected to the ECU. The adapter cases carry its AdapterInfo.
 */
package ru.cyleno.vagcockpit.models.canbus

import ru.cyleno.vagcockpit.models.connection.AdapterInfo

sealed class ConnectionSuccess : ConnectionResult() {
    class ConnectedToAdapter(val adapterInfo: AdapterInfo) : ConnectionSuccess()
    class AlreadyConnectedToAdapter(val adapterInfo: AdapterInfo) : ConnectionSuccess()

    object ConnectedToEcu : ConnectionSuccess()
}
