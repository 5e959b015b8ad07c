/*
 * Backs the screen that edits one metric's stroke and its warning and critical thresholds.
 * provideFactory connects the assisted Factory to ViewModelProvider, so the screen's metricId,
 * ecuId and pageIndex reach the constructor. On creation the view model loads the metric and its
 * saved customization, and it maps each threshold condition to a radio button id in stateLiveData.
 * If loading fails, it shows a toast and exits. Each UI callback copies one field through
 * updateState. Saving turns the button ids and texts back into MetricCustomizationInfo, checks
 * every enabled threshold, stores it, logs analytics and exits; NeedFullVersionException fires
 * showFullVersionDialog instead.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single

import android.text.Editable
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.domain.exceptions.NeedFullVersionException
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.LoadMetricCustomizationInfoUseCase
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.SaveMetricCustomizationInfoUseCase
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCustomizationInfo
import ru.cyleno.vagcockpit.models.metrics.metricId
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationUiState
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo
import ru.cyleno.vagcockpit.navigation.screens.OpenLink
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import timber.log.Timber

/**
 * Ignores modelClass and always returns the assisted-built MetricCustomizationViewModel, so the
 * unchecked cast to T holds only when this view model is the one requested.
 */
fun provideFactory(
    factory: Factory,
    metricId: String,
    ecuId: Int,
    pageIndex: Int
) = object : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(MetricCustomizationViewModelInfo(metricId, ecuId, pageIndex)) as T
}

/**
 * metricInfo identifies which metric, ECU and page are being edited; it is reused both for loading
 * and for saving.
 */
class MetricCustomizationViewModel @AssistedInject constructor(
    @Assisted private val metricInfo: MetricCustomizationViewModelInfo,
    private val loadMetricUseCase: LoadMetricsForEcuUseCase,
    private val loadCustomizationInfoUseCase: LoadMetricCustomizationInfoUseCase,
    private val saveMetricCustomizationInfoUseCase: SaveMetricCustomizationInfoUseCase,
    private val router: Router,
    private val notifier: Notifier,
    private val analytics: Analytics
) : ViewModel() {

    private companion object {
        const val TAG = "SingleMetricSettingsViewModel"
        const val SAVE_METRIC_EVENT = "Metric.Customization.Save"

        const val METRIC_ID = "metric_id"
    }

    /**
     * Starts as a default MetricCustomizationUiState; updateState replaces the whole value with a
     * modified copy.
     */
    val stateLiveData = MutableLiveData(MetricCustomizationUiState())

    /**
     * Single-shot event that the save handler posts only when saving throws
     * NeedFullVersionException.
     */
    val showFullVersionDialog: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    init {
        // Loading starts as soon as the view model is built, and its final state copy sets every
        // editable field. Any input the user makes before loading finishes is therefore
        // overwritten.
        loadMetricSettings()
    }

    fun onMetricStrokeClick() {
        // Flips the current value instead of taking it from the view, so the result depends on the
        // state already stored.
        updateState {
            copy(showStroke = !this.showStroke)
        }
    }

    fun onWarningThresholdToggled(isChecked: Boolean) {
        updateState {
            copy(warningThresholdEnabled = isChecked)
        }
    }

    fun onCriticalThresholdToggled(isChecked: Boolean) {
        updateState {
            copy(criticalThresholdEnabled = isChecked)
        }
    }

    fun onSaveClick() {
        saveMetricCustomizationInfo()
    }

    /**
     * The checked id is kept as given. On save, only the three warning radio ids map to a
     * condition; any other id, including null, becomes NOT_SET.
     */
    fun onWarningTypeCheck(@IdRes checkedId: Int) {
        updateState {
            copy(checkedWarningButtonId = checkedId)
        }
    }

    fun onCriticalTypeCheck(@IdRes checkedId: Int) {
        updateState {
            copy(checkedCriticalButtonId = checkedId)
        }
    }

    fun onCriticalThresholdValueChanged(value: Editable?) {
        // A null Editable leaves the state unchanged. The text is stored raw and is parsed to a
        // number only on save, so invalid text is accepted here.
        if (value == null) return
        updateState {
            copy(criticalThreshold = value.toString())
        }
    }

    fun onWarningThresholdValueChanged(value: Editable?) {
        if (value == null) return
        updateState {
            copy(warningThreshold = value.toString())
        }
    }

    fun onCancelBuyFullVersion() {
        // Only records the analytics event; there is no navigation or state change.
        analytics.trackEvent(
            buildEvent("CancelBuyFullVersion") {
                this["From"] = "MetricCustomization"
            }
        )
    }

    fun onBuyFullVersionClick() {
        analytics.trackEvent(
            buildEvent("OpenStoreForBuyFullVersion") {
                this["From"] = "MetricCustomization"
            }
        )
        // The analytics event is sent before navigating to the OpenLink screen.
        router.navigateTo(OpenLink("https://link.example/full-version"))
    }

    private fun loadMetricSettings() {
        // Catches a failure from either use case, logs it and leaves the screen with the
        // load-error toast.
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed load metric info")
            exitWithMessage()
        }
        viewModelScope.launch(handler) {
            // Only the second component of the returned pair is searched. If no metric matches
            // metricId, the screen exits before any customization is loaded.
            val metric = loadMetricUseCase(
                metricInfo.ecuId,
                metricInfo.pageIndex
            ).second.find {
                it.metricId == metricInfo.metricId
            } ?: run {
                exitWithMessage()
                return@launch
            }
            val customizationInfo = loadCustomizationInfoUseCase(metricInfo)

            // A null threshold becomes an empty field. For example, 90.0f is shown as "90.0".
            val warningThreshold = customizationInfo.warningThreshold?.toString() ?: ""
            val criticalThreshold = customizationInfo.criticalThreshold?.toString() ?: ""

            // NOT_SET maps to null, which leaves no radio button checked. These ids must match the
            // ones in saveMetricCustomizationInfo so that a value can go through load and save
            // unchanged.
            val criticalCheckId = when (customizationInfo.criticalValueType) {
                MetricCriticalValueType.NOT_SET -> null
                MetricCriticalValueType.MORE_THAN -> R.id.rb_critical_type_more_than
                MetricCriticalValueType.LESS_THAN -> R.id.rb_critical_type_less_than
                MetricCriticalValueType.EQUALS -> R.id.rb_critical_type_equals
            }
            val warningCheckId = when (customizationInfo.warningValueType) {
                MetricCriticalValueType.NOT_SET -> null
                MetricCriticalValueType.MORE_THAN -> R.id.rb_warning_type_more_than
                MetricCriticalValueType.LESS_THAN -> R.id.rb_warning_type_less_than
                MetricCriticalValueType.EQUALS -> R.id.rb_warning_type_equals
            }
            updateState {
                copy(
                    metricName = metric.metricName,
                    metricUnit = metric.getUnit(),
                    metricImageUrl = metric.response?.iconUrl,
                    showStroke = customizationInfo.showStroke,
                    warningThreshold = warningThreshold,
                    warningThresholdEnabled = customizationInfo.warningThresholdEnabled,
                    checkedWarningButtonId = warningCheckId,
                    criticalThreshold = criticalThreshold,
                    criticalThresholdEnabled = customizationInfo.criticalThresholdEnabled,
                    checkedCriticalButtonId = criticalCheckId
                )
            }
        }
    }

    /**
     * The same load-error toast serves both a thrown exception and a metric that is not found.
     */
    private fun exitWithMessage() {
        notifier.showToast(R.string.error_failed_load_metrics)
        router.exit()
    }

    private fun saveMetricCustomizationInfo() {
        // NeedFullVersionException only posts the dialog event. Any other exception is only
        // logged, with no toast, so the screen stays open.
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (throwable is NeedFullVersionException) {
                showFullVersionDialog.postValue(Unit)
            } else {
                Timber.tag(TAG).e(throwable, "Failed to save customization info")
            }
        }
        viewModelScope.launch(handler) {
            // With no state there is nothing to save, and the method returns without feedback.
            val state = stateLiveData.value
                ?: return@launch

            // Reverse of the load mapping; any unmatched or null id becomes NOT_SET.
            val criticalValueType = when (state.checkedCriticalButtonId) {
                R.id.rb_critical_type_more_than -> MetricCriticalValueType.MORE_THAN
                R.id.rb_critical_type_less_than -> MetricCriticalValueType.LESS_THAN
                R.id.rb_critical_type_equals -> MetricCriticalValueType.EQUALS
                else -> MetricCriticalValueType.NOT_SET
            }
            // The checks run in a fixed order: critical condition, critical value, warning
            // condition, warning value. The first failure shows its toast and stops, so nothing is
            // saved.
            if (state.criticalThresholdEnabled && criticalValueType == MetricCriticalValueType.NOT_SET) {
                notifier.showToast(R.string.error_need_select_critical_condition)
                return@launch
            }
            // A disabled threshold is saved as null whatever its text. An enabled one needs
            // parseable text: "75.5" becomes 75.5f, while "" or "abc" gives null and triggers the
            // toast below.
            val criticalThreshold = if (state.criticalThresholdEnabled) {
                state.criticalThreshold?.toFloatOrNull()
            } else null
            if (state.criticalThresholdEnabled && criticalThreshold == null) {
                notifier.showToast(R.string.error_need_set_critical_threshold)
                return@launch
            }

            // Same mapping as for the critical condition, using the warning radio ids.
            val warningValueType = when (state.checkedWarningButtonId) {
                R.id.rb_warning_type_more_than -> MetricCriticalValueType.MORE_THAN
                R.id.rb_warning_type_less_than -> MetricCriticalValueType.LESS_THAN
                R.id.rb_warning_type_equals -> MetricCriticalValueType.EQUALS
                else -> MetricCriticalValueType.NOT_SET
            }
            if (state.warningThresholdEnabled && warningValueType == MetricCriticalValueType.NOT_SET) {
                notifier.showToast(R.string.error_need_select_warning_condition)
                return@launch
            }
            val warningThreshold = if (state.warningThresholdEnabled) {
                state.warningThreshold?.toFloatOrNull()
            } else null
            if (state.warningThresholdEnabled && warningThreshold == null) {
                notifier.showToast(R.string.error_need_set_warning_threshold)
                return@launch
            }
            // Condition types are stored even for a disabled threshold. For example, a disabled
            // warning with MORE_THAN checked is saved as MORE_THAN with a null threshold.
            val info = MetricCustomizationInfo(
                showStroke = state.showStroke,
                warningThreshold = warningThreshold,
                warningThresholdEnabled = state.warningThresholdEnabled,
                warningValueType = warningValueType,
                criticalThresholdEnabled = state.criticalThresholdEnabled,
                criticalThreshold = criticalThreshold,
                criticalValueType = criticalValueType
            )
            // If this throws, the analytics event and exit are skipped and the handler decides the
            // outcome.
            saveMetricCustomizationInfoUseCase(metricInfo, info)

            // Recorded only after a successful save, keyed by the edited metric's id.
            analytics.trackEvent(
                buildEvent(SAVE_METRIC_EVENT) {
                    this[METRIC_ID] = metricInfo.metricId
                }
            )
            // Leaves the screen only on a successful save; validation failures return earlier and
            // keep it open.
            router.exit()
        }
    }

    /**
     * Runs the change in a coroutine and applies it to the current value of stateLiveData. The
     * result is set at once on the main thread, so a following call reads it.
     */
    private fun updateState(block: MetricCustomizationUiState.() -> MetricCustomizationUiState) {
        viewModelScope.launch {
            // If stateLiveData holds null, the change is dropped.
            val state = stateLiveData.value
                ?: return@launch

            stateLiveData.value = state.block()
        }
    }
}
