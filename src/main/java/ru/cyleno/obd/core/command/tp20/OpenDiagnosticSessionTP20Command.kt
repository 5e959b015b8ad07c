/*
 * Sends a fixed session-opening request. onResultParsed decodes nothing from the reply.
 */
package ru.cyleno.obd.core.command.tp20

import ru.cyleno.core.utils.Logger

class OpenDiagnosticSessionTP20Command(logger: Logger? = null) : CanBusTP20Command(
    command = "10 00 02 10 89",
    logger = logger
) {

    override fun onResultParsed() = Unit
}
