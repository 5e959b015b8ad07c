/*
 * Keeps one Connection per connection type and tracks which one is current, the connection state
 * and the adapter info. connect records the type, opens the connection and reports each state
 * change through updateConnectionState to the single listener, then fills the adapter info.
 * disconnect clears the type and the info before closing. activeConnection returns a connection
 * only while the state is Connected, so reading adapter info has to come after Connected is
 * reported.
 */
package ru.cyleno.vagcockpit.domain.connection.impl

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.obd_connection.ConnectionDependencies
import ru.cyleno.obd_connection.ConnectionFactory
import ru.cyleno.vagcockpit.domain.command.CommandsFactory
import ru.cyleno.vagcockpit.domain.connection.ConnectionManager
import ru.cyleno.vagcockpit.models.connection.AdapterInfo
import ru.cyleno.vagcockpit.models.connection.ConnectionState
import timber.log.Timber

@Singleton
class ConnectionManagerImpl @Inject constructor(
    private val connectionDependencies: ConnectionDependencies
) : ConnectionManager {

    private companion object {
        /**
         * readElm327AdapterInfo matches this by substring against each command string, so any
         * command containing it would have its result stored as the adapter name.
         */
        const val ADAPTER_INFO_COMMAND = "AT @1"

        const val TAG = "ConnectionManagerImpl"
    }

    /** Реализации соединений по типам */
    private val connectionsMap: Map<ConnectionType, Connection> by lazy {
        // Built once, on first access; it has four keys, and any other type makes the lookup in
        // connect return null.
        mapOf(
            ConnectionType.BLUETOOTH to ConnectionFactory.getConnectionForType(
                ConnectionType.BLUETOOTH,
                connectionDependencies
            ),
            ConnectionType.WIFI to ConnectionFactory.getConnectionForType(
                ConnectionType.WIFI,
                connectionDependencies
            ),
            ConnectionType.DEMO to ConnectionFactory.getConnectionForType(
                ConnectionType.DEMO,
                connectionDependencies
            ),
            ConnectionType.USB_ROBOTEL to ConnectionFactory.getConnectionForType(
                ConnectionType.USB_ROBOTEL,
                connectionDependencies
            ),
        )
    }

    /** Внутреннее состояние соединения */
    private var internalConnectionState: ConnectionState = ConnectionState.Disconnected

    /** Информация об адаптере */
    private var internalAdapterInfo: AdapterInfo? = null

    /** Колбэк для изменений состояния соединения */
    private var stateChangeListener: (ConnectionState) -> Unit = {}

    /** Текущий тип соединения */
    private var connectionType: ConnectionType? = null

    override val connectionState: ConnectionState
        get() = internalConnectionState

    override val adapterInfo: AdapterInfo?
        get() = internalAdapterInfo

    @Throws(IOException::class, InterruptedException::class)
    override fun connect(type: ConnectionType) {
        // connectionType is set and Connecting is reported before the lookup. An unmapped type
        // reports Disconnected with no exception, and a connect() that throws reports Disconnected
        // before rethrowing. disconnect() still finds the connection through connectionType.
        connectionType = type
        updateConnectionState(ConnectionState.Connecting)
        val connection = connectionsMap[type]
        if (connection == null) {
            Timber.tag(TAG).w("For ${type.value} connection not implemented")
            updateConnectionState(ConnectionState.Disconnected)
            return
        }
        try {
            connection.connect()
        } catch (e: Exception) {
            updateConnectionState(ConnectionState.Disconnected)
            throw e
        }
        // This order matters: readAdapterInfo relies on activeConnection, which returns null until
        // the state is Connected, so swapping these lines would skip reading from the ELM adapter.
        updateConnectionState(ConnectionState.Connected)
        readAdapterInfo(type)
    }

    @Throws(IOException::class)
    override fun disconnect() {
        // The lookup happens before connectionType is cleared. With no current type, the lookup
        // yields null, and only the Disconnected state is reported.
        val connection = connectionsMap[connectionType]
        connectionType = null
        internalAdapterInfo = null
        // If this throws, the type and adapter info are already cleared, but the state is not
        // moved to Disconnected.
        connection?.disconnect()
        updateConnectionState(ConnectionState.Disconnected)
    }

    override fun setConnectionStateListener(listener: (ConnectionState) -> Unit) {
        stateChangeListener = listener
    }

    override val activeConnection: Connection?
        get() {
            val connectionType = connectionType ?: return null
            // Connecting also fails this check, so during connect the connection is not exposed
            // until Connected is reported.
            if (internalConnectionState !is ConnectionState.Connected) return null
            return connectionsMap[connectionType]
        }

    /**
     * Обновление статуса подключения
     * */
    private fun updateConnectionState(newState: ConnectionState) {
        internalConnectionState = newState
        // The listener is called on the caller's thread for each transition, including repeated
        // ones; until it is set, it is a no-op.
        stateChangeListener(newState)
    }

    /**
     * Заполняем информацию об адаптере
     * */
    @Throws(InterruptedException::class)
    private fun readAdapterInfo(connectionType: ConnectionType) {
        // For BLUETOOTH, WIFI and DEMO the name is read from the device. USB_ROBOTEL gets a fixed
        // name, and any other type uses its value as the name.
        when (connectionType) {
            ConnectionType.BLUETOOTH,
            ConnectionType.WIFI,
            ConnectionType.DEMO,-> readElm327AdapterInfo()

            ConnectionType.USB_ROBOTEL -> {
                internalAdapterInfo = AdapterInfo(connectionType = connectionType, adapterName = "USB-CAN Adapter")
            }
            else -> internalAdapterInfo = AdapterInfo(connectionType = connectionType, adapterName = connectionType.value)
        }
    }

    @Throws(InterruptedException::class)
    private fun readElm327AdapterInfo() {
        // If not connected, this returns without touching internalAdapterInfo, so it keeps its
        // previous value, which is null after disconnect.
        val activeConnection = activeConnection ?: return

        // Читаем информацию об адаптере
        CommandsFactory.readElmInfoCommands().forEach { command ->
            activeConnection.executeCommand(command = command)

            // The result values of this command are turned into bytes and decoded as UTF-8 text.
            // The connection type comes from the field set in connect.
            if (command.stringCommand.contains(ADAPTER_INFO_COMMAND)) {
                // Получаем ответ от адаптера
                internalAdapterInfo = AdapterInfo(
                    connectionType = connectionType!!,
                    adapterName = command.resultBytes.map { it.toByte() }.toByteArray().decodeToString()
                )
            }
        }
    }

}
