/*
 * Pairs an ECU type with its protocol, which may be null.
 */
package ru.cyleno.vagcockpit.models.protocol

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.models.ecu.EcuType

class ProtocolDefinitionData(
    val ecuType: EcuType,
    val protocol: EcuProtocol?
)
