/*
 * Sends a fixed clear-codes request. Nothing in the reply is decoded.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger

class ClearDtcTP20Command(logger: Logger?) : CanBusTP20Command(
    command = "10 00 03 14 FF 00",
    logger = logger
) {

    override fun onResultParsed() = Unit
}
