/*
 * States of a trouble-code read: initial, connecting, connected with its protocol, and final
 * states for failure, codes found, decoded codes or none found. Every state after ConnectingToEcu
 * carries the EcuInfoForReadDtc it concerns, and Failed wraps a ReadEcuErrorsResult.
 */
package ru.cyleno.vagcockpit.models.ecu

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.obd.core.command.uds.dtc.DTC
import ru.cyleno.vagcockpit.data.models.ecu.EcuInfoForReadDtc

sealed interface ReadEcuErrorsState {

    object Init : ReadEcuErrorsState

    /**
     * The name is nullable here, unlike the ecuInfo the later states require.
     */
    class ConnectingToEcu(val ecuName: String?) : ReadEcuErrorsState

    class ConnectedToEcu(
        val ecuInfo: EcuInfoForReadDtc,
        val protocol: EcuProtocol,
    ) : ReadEcuErrorsState

    class Failed(
        val ecuInfo: EcuInfoForReadDtc,
        val result: ReadEcuErrorsResult
    ) : ReadEcuErrorsState

    class ExtendedInfoRead(
        val ecuInfo: EcuInfoForReadDtc,
        val dtc: List<DTC>,
        val ecu: Ecu
    ) : ReadEcuErrorsState

    /**
     * Holds raw codes as hex strings, while ExtendedInfoRead holds decoded DTC objects together
     * with the Ecu.
     */
    class DTCCodesRead(
        val ecuInfo: EcuInfoForReadDtc,
        val dtcHex: List<String>,
    ) : ReadEcuErrorsState

    class DTCCodesNotFound(
        val ecuInfo: EcuInfoForReadDtc
    ) : ReadEcuErrorsState
}
