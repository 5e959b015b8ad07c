/*
 * Pairs an adapter's connection type with the name ConnectedToAdapter shows as its content text.
 */
package ru.cyleno.vagcockpit.models.connection

import ru.cyleno.obd.core.ConnectionType

class AdapterInfo(
    val connectionType: ConnectionType,
    val adapterName: String
)
