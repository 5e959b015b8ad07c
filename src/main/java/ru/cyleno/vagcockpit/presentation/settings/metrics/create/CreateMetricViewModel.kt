/*
 * Keeps the draft of a custom TP2.0 metric while the user fills in a form, checks it when they
 * press save and passes it to the save use case. handleEvent sends each UI event to a handler, and
 * each handler replaces the immutable CreateTP20MetricData copy held in metricTP20Data. One-shot
 * commands for the view go out through actionsLiveData. ECU loading, ECU lookup, saving and the
 * min/max checkbox handlers run in viewModelScope. After a successful save the screen shows a
 * toast and leaves through the router.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.domain.usecase.metrics.SaveCustomTP20MetricUseCase
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.models.metrics.create.MetricInvalidType
import ru.cyleno.vagcockpit.models.metrics.create.MetricValidationResult
import ru.cyleno.vagcockpit.presentation.base.mvi.EventHandler
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateMetricAction
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateMetricEvent
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateTP20MetricData
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.ResourcesProvider
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class CreateMetricViewModel @Inject constructor(
    private val router: Router,
    private val notifier: Notifier,
    private val ecuRepository: EcuRepository,
    private val resourcesProvider: ResourcesProvider,
    private val saveCustomTP20MetricUseCase: SaveCustomTP20MetricUseCase,
) : ViewModel(), EventHandler<CreateMetricEvent> {

    /**
     * MIN_GROUP and MAX_GROUP are inclusive bounds on the group number that validateMetric
     * accepts.
     */
    private companion object {
        const val TAG = "CreateMetricViewModel"
        const val MIN_GROUP = 1
        const val MAX_GROUP = 255
    }

    /**
     * The handlers below post view commands here with postValue, including from inside coroutines.
     */
    val actionsLiveData by lazy { SingleLiveEvent<CreateMetricAction>() }

    /**
     * Each handler swaps in a new copy instead of changing this one. validateMetric and saveMetric
     * read whatever copy is current when they run.
     */
    private var metricTP20Data = CreateTP20MetricData()

    override fun handleEvent(event: CreateMetricEvent) {
        when(event) {
            is CreateMetricEvent.OnEcuIdSelected -> onEcuIdSelected(event.ecuId)
            is CreateMetricEvent.OnGroupTextChanged -> onGroupTextChanged(event.text)
            is CreateMetricEvent.OnMetricIndexSelected -> onMetricIndexSelected(event.index)
            is CreateMetricEvent.OnMetricNameTextChanged -> onMetricNameChanged(event.text)
            is CreateMetricEvent.OnMetricUnitTextChanged -> onMetricUnitTextChanged(event.text)
            is CreateMetricEvent.OnMetricValueTypeSelected -> onMetricValueTypeSelected(event.type)
            is CreateMetricEvent.OnSaveMaxValueCheckedChanged -> onSaveMaxValueCheckedChanged(event.checked)
            is CreateMetricEvent.OnSaveMinValueCheckedChanged -> onSaveMinValueCheckedChanged(event.checked)
            // These two events carry no data, so they are matched by equality rather than with is.
            CreateMetricEvent.OnSaveClick -> onSaveClick()
            CreateMetricEvent.OnSelectEcuClick -> onSelectEcuClick()
        }
    }

    private fun onSelectEcuClick() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed to load ecu list")
        }

        viewModelScope.launch(exceptionHandler) {
            // The list keeps only TP2_0 ECUs, and entries with a null id are dropped because the
            // selection event carries an Int id. Each remaining entry pairs the id with a label
            // that puts the name and the description on separate lines.
            val ecuList = ecuRepository.loadAllAvailableEcu(false, false, false)
            val ecuListItems = ecuList.filter { it.protocol == EcuProtocol.TP2_0 }.mapNotNull { item ->
                item.id?.let {
                    it to "${item.name}\n${item.description}"
                }
            }
            actionsLiveData.postValue(CreateMetricAction.ShowSelectEcu(ecuListItems))
        }
    }

    private fun onSaveClick() {
        viewModelScope.launch {
            // On the first failed check, only that check's error toast is shown and nothing is
            // saved.
            when (val result = validateMetric()) {
                is MetricValidationResult.Invalid -> {
                    notifier.showToast(result.type.errorId)
                }
                MetricValidationResult.Valid -> {
                    saveMetric()
                }
            }
        }
    }

    private fun onGroupTextChanged(text: String) {
        // Text that is empty or not a number is ignored, so the previous group stays. For example,
        // clearing the field after typing "12" leaves group 12 in the draft.
        text.toIntOrNull()?.let { group ->
            metricTP20Data = metricTP20Data.copy(group = group)
        }
    }

    private fun onMetricIndexSelected(index: Int) {
        metricTP20Data = metricTP20Data.copy(index = index)
    }

    private fun onMetricValueTypeSelected(type: ValueType) {
        metricTP20Data = metricTP20Data.copy(metricType = type)
    }

    private fun onEcuIdSelected(ecuId: Int) {
        // The id is stored before the lookup runs. If getEcu throws, the draft keeps this id and
        // later passes the ECU check, but the displayed ECU name is not updated.
        metricTP20Data = metricTP20Data.copy(ecuId = ecuId)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed get ecu by id $ecuId")
            notifier.showToast(R.string.error_load_ecu)
        }

        viewModelScope.launch(exceptionHandler) {
            val ecu = ecuRepository.getEcu(ecuId)
            val ecuShortName = "${ecu.name} | ${ecu.description}"
            actionsLiveData.postValue(CreateMetricAction.UpdateEcuName(ecuShortName))
        }
    }

    private fun onMetricNameChanged(text: String) {
        metricTP20Data = metricTP20Data.copy(name = text)
    }

    private fun onMetricUnitTextChanged(text: String) {
        metricTP20Data = metricTP20Data.copy(unit = text)
    }

    private fun validateMetric(): MetricValidationResult {
        // The checks run in a fixed order (name, ECU, group, index, value type), and only the
        // first failure is reported.
        if (metricTP20Data.name.isNullOrBlank()) {
            return MetricValidationResult.Invalid(MetricInvalidType.NAME)
        }

        // An ecuId of -1 counts as "no ECU selected".
        if (metricTP20Data.ecuId == -1) {
            return MetricValidationResult.Invalid(MetricInvalidType.ECU_ID)
        }

        // Group 0 and group 256 are rejected; groups 1 through 255 pass.
        if(metricTP20Data.group !in MIN_GROUP..MAX_GROUP) {
            return MetricValidationResult.Invalid(MetricInvalidType.GROUP)
        }

        // Only index positions 0 to 3 are accepted.
        if (metricTP20Data.index !in 0..3) {
            return MetricValidationResult.Invalid(MetricInvalidType.INDEX)
        }

        if (metricTP20Data.metricType == null) {
            return MetricValidationResult.Invalid(MetricInvalidType.VALUE_TYPE)
        }

        return MetricValidationResult.Valid
    }

    // Saving the min value and saving the max value exclude each other
    private fun onSaveMinValueCheckedChanged(checked: Boolean) {
        viewModelScope.launch {
            // Example: with max checked, checking min clears saveMaxValue and tells the view to
            // uncheck max. Unchecking min leaves max untouched.
            if (checked && metricTP20Data.saveMaxValue) {
                metricTP20Data = metricTP20Data.copy(saveMaxValue = false)
                actionsLiveData.postValue(CreateMetricAction.DisableSaveMaxValue)
            }
            metricTP20Data = metricTP20Data.copy(saveMinValue = checked)
        }
    }

    private fun onSaveMaxValueCheckedChanged(checked: Boolean) {
        viewModelScope.launch {
            // This mirrors the min handler: checking max while min is on clears min and unchecks
            // its box.
            if (checked && metricTP20Data.saveMinValue) {
                metricTP20Data = metricTP20Data.copy(saveMinValue = false)
                actionsLiveData.postValue(CreateMetricAction.DisableSaveMinValue)
            }
            metricTP20Data = metricTP20Data.copy(saveMaxValue = checked)
        }
    }

    private fun saveMetric() {
        // The keyboard is hidden before the save coroutine starts, so it is hidden even if the
        // save fails.
        actionsLiveData.postValue(CreateMetricAction.HideKeyboard)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed to save custom TP2.0 metric")
            notifier.showToast(R.string.error_save_custom_metric)
        }

        viewModelScope.launch(exceptionHandler) {
            // If invoke throws, the handler logs the error and shows the error toast, and
            // router.exit is skipped. The user stays on the form with the draft unchanged.
            saveCustomTP20MetricUseCase.invoke(metricTP20Data)
            notifier.showToast(R.string.custom_metric_saved)
            router.exit()
        }
    }
}
