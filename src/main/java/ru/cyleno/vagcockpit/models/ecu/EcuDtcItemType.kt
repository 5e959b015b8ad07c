/*
 * Stages and outcomes of reading or clearing an ECU's trouble codes, each tied to a status string
 * resource; NO_ERRORS and COMPLETE share one string.
 */
package ru.cyleno.vagcockpit.models.ecu

import androidx.annotation.StringRes
import ru.cyleno.vagcockpit.R

enum class EcuDtcItemType(@StringRes val nameId: Int) {
    CONNECTING(R.string.ecu_dtc_status_connecting),
    READ_ERRORS(R.string.ecu_dtc_status_read_errors),
    CLEAR_ERRORS(R.string.ecu_dtc_clear_process_short),
    CLEAR_ERRORS_FAILED(R.string.ecu_dtc_clear_error),
    NO_ERRORS(R.string.ecu_dtc_status_complete),
    COMPLETE(R.string.ecu_dtc_status_complete),
    FAILED(R.string.ecu_dtc_status_failed),
}
