package ru.cyleno.vagcockpit.domain.connection

import java.io.IOException
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.connection.Connection
import ru.cyleno.vagcockpit.models.connection.AdapterInfo
import ru.cyleno.vagcockpit.models.connection.ConnectionState

/**
 * connect declares IOException and InterruptedException, and disconnect declares IOException, so
 * Java callers must handle them. The Kotlin signatures alone do not force this.
 */
interface ConnectionManager {

    /**
     * Текущее состояние
     */
    val connectionState: ConnectionState

    /**
     * Получаем информацию об адаптере
     */
    val adapterInfo: AdapterInfo?

    /**
     * Реализация соединения с ELM
     */
    val activeConnection: Connection?

    /**
     * Подключение к адаптеру
     *
     * @param type тип соединения
     * @throws IOException при ошибках подключения
     */
    @Throws(IOException::class, InterruptedException::class)
    fun connect(type: ConnectionType)

    /**
     * Отключение от устройства
     *
     * @throws IOException при ошибках отключения
     */
    @Throws(IOException::class)
    fun disconnect()

    /**
     * Установка слушателя изменений состояния подключения
     *
     * @param listener колбэк для изменения состояния подключения
     */
    fun setConnectionStateListener(listener: (ConnectionState) -> Unit)

}
