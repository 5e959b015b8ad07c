/*
 * Models connection progress from adapter to ECU as a closed set of states. Each state maps to a
 * title string resource and a content line through exhaustive when expressions, so a new subclass
 * cannot compile until both mappings cover it. ECU states carry a name and description, the
 * adapter state carries AdapterInfo, and the failure state wraps the canbus ConnectionFailed
 * value.
 */
package ru.cyleno.vagcockpit.models.connection

import androidx.annotation.StringRes
import ru.cyleno.vagcockpit.R

sealed class ObdServiceState {
    /**
     * True for every state except Disconnected, so ConnectionFailed also counts as connected or
     * connecting.
     */
    val isConnectedOrConnecting: Boolean
        get() = this !is Disconnected

    @get:StringRes
    val titleId: Int
        get() = when (this) {
            is ConnectedToEcu -> R.string.state_connected_to_ecu_notification_title
            is ConnectingToEcu -> R.string.state_connecting_to_ecu
            is Disconnected -> R.string.state_not_connected
            is ConnectedToAdapter -> R.string.state_connected_to_adapter
            is ConnectingToAdapter -> R.string.state_connecting_to_adapter
            is ConnectionFailed -> R.string.state_connection_failed
        }

    /**
     * Empty for Disconnected and ConnectionFailed; ConnectingToAdapter holds no AdapterInfo, so it
     * shows a fixed ellipsis instead of a name.
     */
    val contentText: String
        get() = when (this) {
            is ConnectedToEcu -> ecuName
            is ConnectingToEcu -> ecuName
            is Disconnected -> ""
            is ConnectedToAdapter -> adapterInfo.adapterName
            is ConnectingToAdapter -> "..."
            is ConnectionFailed -> ""
        }

    class ConnectedToEcu(val ecuName: String, val ecuDescription: String) : ObdServiceState()

    class ConnectingToEcu(val ecuName: String, val ecuDescription: String) : ObdServiceState()

    class ConnectedToAdapter(val adapterInfo: AdapterInfo) : ObdServiceState()

    object ConnectingToAdapter : ObdServiceState()

    object Disconnected : ObdServiceState()

    /**
     * Fully qualified to tell the canbus ConnectionFailed apart from this nested class of the same
     * name.
     */
    class ConnectionFailed(val state: ru.cyleno.vagcockpit.models.canbus.ConnectionFailed) : ObdServiceState()
}
