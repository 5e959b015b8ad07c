package ru.cyleno.vagcockpit.domain.command

import ru.cyleno.core.utils.Logger
import ru.cyleno.obd.core.ConnectionType
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.CanBusCommand
import ru.cyleno.obd.core.command.Command
import ru.cyleno.obd.core.command.ObdCommand
import ru.cyleno.obd.core.command.ReadDtcByStatusMask
import ru.cyleno.obd.core.command.ReadDtcExtendedRecord
import ru.cyleno.obd.core.command.tp20.ClearDtcTP20Command
import ru.cyleno.obd.core.command.tp20.OpenDiagnosticSessionTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcByStatusMaskTP20Command
import ru.cyleno.obd.core.command.tp20.ReadDtcExtendedRecordTP20Command
import ru.cyleno.obd.core.command.uds.ClearDtcUdsCommand
import ru.cyleno.obd.core.command.uds.OpenDiagnosticSessionUdsCommand
import ru.cyleno.obd.core.command.uds.ReadDtcByStatusMaskUdsCommand
import ru.cyleno.obd.core.command.uds.ReadDtcExtendedRecordUdsCommand
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.ecu.UdsEcu
import ru.cyleno.vagcockpit.utils.toHex

/**
 * Фабрика команд для диагностики
 */
object CommandsFactory {

    /**
     * This digit is passed to AT SP. ELM327 protocol 6 is ISO 15765-4 CAN with 11-bit IDs at 500
     * kbit/s.
     */
    private const val ISO_15765_4_CAN = '6'

    /**
     * Protocol B is the ELM327 user-defined CAN protocol. Its parameters are set by AT PB before
     * AT SP selects it.
     */
    private const val USER1_CAN = 'B'

    /**
     * Функция возвращает список команд для конфигурации соединения для протокола ISO 15765-4 CAN c UDS
     * @param udsEcu - конфигурация блока для соединения
     * @return List<Command> - список комманд для соединения
     */
    fun createUdsConnectionCommands(udsEcu: UdsEcu): List<Command> {
        // Order matters: ATZ resets every setting, so it must come first. AT CA F0 turns off
        // automatic CAN formatting. AT AL allows messages longer than seven bytes. With adaptive
        // timing off, AT ST 08 gives a fixed timeout of 8 × 4 ms = 32 ms. The flow control header
        // and data are set before AT FC SM 1 so that the adapter sends them instead of its
        // defaults.
        return listOf(
            ObdCommand("ATZ"),

            ObdCommand("AT E0"),
            ObdCommand("AT L0"),
            ObdCommand("AT SP $ISO_15765_4_CAN"),
            ObdCommand("AT AT" + "0"),
            ObdCommand("AT ST 08"),

            ObdCommand("AT CA F0"),
            ObdCommand("AT AL"),

            ObdCommand("AT SH ${udsEcu.sendId.toHex()}"),
            ObdCommand("AT CRA ${udsEcu.receiveId.toHex()}"),

            ObdCommand("AT FC SH ${udsEcu.sendId.toHex()}"),
            ObdCommand("AT FC SD 30 00 00"),
            ObdCommand("AT FC SM 1"),
        )
    }

    /**
     * Функция возвращает список команд для первого шага конфигурации соединения
     * по протоколу VAG TP 2.0
     * @param ecu - конфигурация блока для соединения
     * @param connectionType - реализация соединения
     * @return List<Command> - список комманд для соединения
     */
    fun createFirstStepTP20ConnectionCommands(ecu: TP20Ecu, connectionType: ConnectionType?): List<Command> {
        // Padding keeps the first field of the frame at two hex digits, so a toHex result of "1"
        // becomes "01". receiveIdFixed is used unpadded.
        val sendIdFixed = ecu.sendId.toHex().padStart(length = 2, padChar = '0')
        val receiveIdFixed = ecu.receiveId.toHex()
        // A null connectionType takes the else branch. Only USB_ROBOTEL sends the final frame as a
        // CanBusCommand tagged TP2_0; other adapters send the same bytes as a raw ObdCommand. AT
        // ST 10 is hex, giving 16 × 4 ms = 64 ms.
        return when (connectionType) {
            ConnectionType.USB_ROBOTEL -> listOf(
                // сброс
                ObdCommand("ATZ"),
                // Выключаем эхо
                ObdCommand("AT E0"),
                // Выключаем перевод строки
                ObdCommand("AT L0"),
                // Настраиваем параметры протокола User1 (CAN)
                ObdCommand("AT PB C0 01"),
                // Используем протокол User1 (CAN)
                ObdCommand("AT SP $USER1_CAN"),
                // Выключаем авто-тайминг
                ObdCommand("AT AT0"),
                // Устанавливаем таймаут ответа
                ObdCommand("AT ST 10"),
                // Устанавливаем заголовок 0x200
                ObdCommand("AT SH 200"),
                // Устанавливаем CRA фильтр на ожидаемый receiveId
                ObdCommand("AT CRA $receiveIdFixed"),
                CanBusCommand("$sendIdFixed C0 00 10 00 03 01", EcuProtocol.TP2_0),
            )

            else -> listOf(
                // сброс
                ObdCommand("ATZ"),
                // Выключаем эхо
                ObdCommand("AT E0"),
                // Выключаем перевод строки
                ObdCommand("AT L0"),
                // Настраиваем параметры протокола User1 (CAN)
                ObdCommand("AT PB C0 01"),
                // Используем протокол User1 (CAN)
                ObdCommand("AT SP $USER1_CAN"),
                // Выключаем авто-тайминг
                ObdCommand("AT AT0"),
                // Устанавливаем таймаут ответа
                ObdCommand("AT ST 10"),
                // Устанавливаем заголовок 0x200
                ObdCommand("AT SH 200"),
                // Устанавливаем CRA фильтр на ожидаемый receiveId
                ObdCommand("AT CRA $receiveIdFixed"),
                ObdCommand("$sendIdFixed C0 00 10 00 03 01"),
            )
        }
    }

    /**
     * Функция возвращает список команд для второго шага конфигурации соединения
     * по протоколу VAG TP 2.0
     * @param address - адрес блока для соединения
     * @param connectionType - реализация соединения
     * @return List<Command> - список комманд для соединения
     */
    fun createSecondStepTP20ConnectionCommands(address: String, connectionType: ConnectionType?): List<Command> {
        // The address becomes the header for all following frames, and replies are filtered to
        // 0x300. As in the first step, only USB_ROBOTEL wraps the last frame in a CanBusCommand.
        return when (connectionType) {
            ConnectionType.USB_ROBOTEL -> listOf(
                ObdCommand("AT SH $address"),
                // Устанавливаем CRA фильтр на адрес 0x300
                ObdCommand("AT CRA 300"),
                ObdCommand("A0 0F 8A FF 32 FF"),
                CanBusCommand("10 00 02 10 89", EcuProtocol.TP2_0),
            )

            else -> listOf(
                ObdCommand("AT SH $address"),
                // Устанавливаем CRA фильтр на адрес 0x300
                ObdCommand("AT CRA 300"),
                ObdCommand("A0 0F 8A FF 32 FF"),
                ObdCommand("10 00 02 10 89")
            )
        }
    }

    /**
     * Возвращает список комманд для получения информации об адаптере
     * @return List<Command> - комманды
     * */
    fun readElmInfoCommands(): List<Command> {
        // Reset and echo-off are each sent twice. The "AT @1" string must match
        // ADAPTER_INFO_COMMAND in ConnectionManagerImpl, which takes this command's reply as the
        // adapter name.
        return listOf(
            ObdCommand("ATZ"),
            ObdCommand("ATZ"),

            ObdCommand("AT E0"),
            ObdCommand("AT E0"),

            ObdCommand("AT I"),

            // Читаем информацию об адаптере
            ObdCommand("AT @1"),
        )
    }

    fun openDiagnosticSessionCommand(ecu: Ecu, logger: Logger?): CanBusCommand {
        // The when has no else branch, so every Ecu is a UdsEcu or a TP20Ecu. A new subtype will
        // fail compilation here and in the two functions below.
        return when (ecu) {
            is UdsEcu -> OpenDiagnosticSessionUdsCommand(logger = logger)

            is TP20Ecu -> OpenDiagnosticSessionTP20Command(logger = logger)
        }
    }

    fun readDtcByMaskCommand(ecu: Ecu, logger: Logger?): ReadDtcByStatusMask {
        return when (ecu) {
            is UdsEcu -> ReadDtcByStatusMaskUdsCommand(logger, "02")

            is TP20Ecu -> {
                // UDS always reads with status mask "02". TP 2.0 engine and transmission blocks
                // use "00" instead.
                val filter = when (ecu.type) {
                    EcuType.TRANSMISSION,
                    EcuType.ENGINE -> {
                        "00"
                    }

                    else -> "02"
                }
                ReadDtcByStatusMaskTP20Command(filter, logger)
            }
        }
    }

    fun readDtcExtendedRecord(ecu: Ecu, hexCode: String, logger: Logger?): ReadDtcExtendedRecord {
        return when (ecu) {
            is UdsEcu -> ReadDtcExtendedRecordUdsCommand(hexCode, logger)

            is TP20Ecu -> ReadDtcExtendedRecordTP20Command(hexCode, logger)
        }
    }

    /**
     * A null ecu gets the default UDS clear command. Only a UDS engine block passes explicit data
     * to ClearDtcUdsCommand.
     */
    fun createClearDtcCommand(ecu: Ecu?, logger: Logger?): CanBusCommand {
        return when (ecu) {
            is UdsEcu -> {
                when (ecu.type) {
                    EcuType.ENGINE -> {
                        ClearDtcUdsCommand("01 04 55 55 55 55 55 55", logger)
                    }

                    else -> ClearDtcUdsCommand(logger = logger)
                }
            }

            is TP20Ecu -> {
                ClearDtcTP20Command(logger = logger)
            }

            else -> {
                ClearDtcUdsCommand(logger = logger)
            }
        }
    }
}
