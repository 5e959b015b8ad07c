/*
 * Lets the user pick metrics of one ECU, either to add or edit a cockpit page or to return them to
 * a chart screen. loadMetrics stores the mode and chooses a load path. In edit mode the page's
 * saved metrics are first put into the private list, which the common loader checks by name to
 * pre-check rows before posting them to itemsLiveData. onSaveClick then reads the checked rows
 * back from itemsLiveData, validates their count and, depending on the stored mode, saves a page
 * or sends the list back through the router.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.models.ecu.toMetric
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.domain.exceptions.EmptySelectedMetricsException
import ru.cyleno.vagcockpit.domain.exceptions.TooMuchSelectedMetricsException
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadCustomTP20MetricsUseCase
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePageUseCase
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiMetric
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.drawableId
import ru.cyleno.vagcockpit.models.ecu.nameId
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.ui.EcuUiInfo
import ru.cyleno.vagcockpit.navigation.screens.Cockpit
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent

import timber.log.Timber

@HiltViewModel
class MetricsListViewModel @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val cockpitPagesRepository: CockpitPagesRepository,
    private val router: Router,
    private val notifier: Notifier,
    private val deletePageUseCase: DeletePageUseCase,
    private val loadCustomTP20MetricUseCase: LoadCustomTP20MetricsUseCase
) : ViewModel() {

    companion object {
        /**
         * Tag for every Timber log written by this class.
         */
        private const val TAG = "EcuCommandsListViewModel"
    }

    private var ecu: Ecu? = null

    val itemsLiveData = MutableLiveData<List<UiItem>>()
    val ecuUiInfoLiveData = MutableLiveData<EcuUiInfo>()
    /**
     * Fires when a save in EDIT mode finds no checked metric, so the view can offer to delete the
     * page.
     */
    val deletePageLiveData = SingleLiveEvent<Unit>()

    /**
     * Saved metrics of the edited page, used only to pre-check rows with the same name; in ADD and
     * SELECT it stays empty, so every row starts unchecked.
     */
    private val metrics: ArrayList<UiMetric> = arrayListOf()
    private var isPortraitOrientation: Boolean = true
    /**
     * Stays ADD until loadMetrics sets it; it picks the list title, the empty-selection handling
     * and the save branch.
     */
    private var mode: MetricsListMode = MetricsListMode.ADD

    fun loadMetrics(
        id: Int?,
        pagePosition: Int?,
        mode: MetricsListMode,
        isPortraitOrientation: Boolean
    ) {
        this.isPortraitOrientation = isPortraitOrientation
        // A view recreated on rotation keeps the loaded list and the user's checks in it.
        if (itemsLiveData.value != null) return
        // Nothing is posted here, so itemsLiveData stays null and a later call can try again.
        if (id == null) {
            notifier.showToast(R.string.error_failed_load_metrics)
            return
        }

        this.mode = mode
        when (mode) {
            MetricsListMode.ADD -> internalLoadMetrics(id)
            MetricsListMode.EDIT -> {
                // A missing or negative position means there is no saved page to pre-check, so the
                // list loads unchecked as in ADD.
                if (pagePosition != null && pagePosition > -1) {
                    loadMetricsForEditMode(id, pagePosition)
                } else {
                    internalLoadMetrics(id)
                }
            }
            MetricsListMode.SELECT -> {
                internalLoadMetrics(id)
            }
        }
    }

    fun onDeletePageClick(ecuId: Int, pagePosition: Int?) {
        if (pagePosition == null) return

        // The handler only logs, so on a failed delete router.exit is skipped and the screen stays
        // open.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            Timber.tag(TAG).e("Failed to delete page")
        }) {
            deletePageUseCase(ecuId, pagePosition)
            router.exit()
        }
    }

    fun onSaveClick(ecuId: Int, pagePosition: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Validation runs before the repository lookup, so an empty or oversized selection
                // fails without touching the ECU.
                val metrics = getSelectedMetrics()
                // A missing ECU becomes an exception that ends in the generic error toast.
                val ecu = Ecu.fromEcuResponse(ecuRepository.getEcu(ecuId))
                    ?: throw NullPointerException("Ecu by id $ecuId is not found")
                val page = CockpitPage(
                    ecu.type,
                    ecu.id,
                    ecu.ecuName
                )

                when (mode) {
                    MetricsListMode.ADD -> {
                        addPageAndMetrics(page, metrics)
                        router.backTo(Cockpit)
                    }
                    MetricsListMode.EDIT -> {
                        // With no position the edit is stored as a new page instead of updating
                        // one.
                        if (pagePosition != null) {
                            cockpitPagesRepository.updatePageAndMetrics(ecuId, pagePosition, metrics)
                        } else {
                            addPageAndMetrics(page, metrics)
                        }

                        router.backTo(Cockpit)
                    }
                    MetricsListMode.SELECT -> {
                        // The result is sent under the "metrics_list_result" key, so the receiving
                        // screen must listen for that exact key.
                        router.exit()
                        router.sendResult("metrics_list_result", metrics)
                    }
                }
            } catch(e: Exception) {
                handleSaveSelectedMetricsError(e)
            }
        }
    }

    private suspend fun addPageAndMetrics(defaultPage: CockpitPage, metrics: List<Metric>) {
        cockpitPagesRepository.addPageAndMetrics(defaultPage, metrics)
    }

    /**
     * IllegalStateException matches no branch and is dropped silently, because the EDIT empty case
     * already fired deletePageLiveData. Any other failure, such as the missing-ECU exception, gets
     * the generic toast and a log.
     */
    private fun handleSaveSelectedMetricsError(t: Throwable) {
        when {
            t is TooMuchSelectedMetricsException -> {
                notifier.showToast(R.string.error_too_much_selected_metrics)
            }
            t is EmptySelectedMetricsException -> {
                notifier.showToast(R.string.error_empty_selected_metrics)
            }
            t !is IllegalStateException -> {
                notifier.showToast(R.string.error_undefined)
                Timber.tag(TAG).e(t, "Failed to add cockpit page")
            }
        }
    }

    /**
     * The title row is dropped by the type filter, unchecked rows are dropped, and rows whose
     * conversion gives null are dropped too. For example, three checked rows with one failing
     * conversion give two metrics. A result larger than Constants.MAX_SELECTED_METRICS throws
     * after the empty check.
     */
    private fun getSelectedMetrics(): List<Metric> {
        val items = itemsLiveData.value.orEmpty()
        return items.filterIsInstance<UiMetric>()
            .filter { it.selected }
            .mapNotNull { it.metric.toMetric() }
            .also {
                if (it.isEmpty()) {
                    when (mode) {
                        MetricsListMode.ADD -> throw EmptySelectedMetricsException()
                        MetricsListMode.EDIT -> {
                            // An edited page without metrics is offered for deletion
                            deletePageLiveData.call()
                            throw IllegalStateException("Metrics not selected")
                        }
                        MetricsListMode.SELECT -> throw EmptySelectedMetricsException()
                    }
                }

                if (it.size > Constants.MAX_SELECTED_METRICS) throw TooMuchSelectedMetricsException()
            }
    }

    fun onMetricStateChanged(metric: UiMetric) {

    }

    /**
     * Matches on name alone and uses the first match; it returns false when the edited page has no
     * metric of that name.
     */
    private fun isMetricAlreadySelected(metricName: String?): Boolean {
        return metrics.firstOrNull { it.metric.name == metricName }?.selected ?: false
    }

    /**
     * Rows are built in a fixed order: custom TP2.0 metrics, then UDS simple metrics, then TP2.0
     * simple metrics. A failure is only logged and no list is posted.
     */
    private fun internalLoadMetrics(ecuId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ecuResponse = ecuRepository.getEcu(ecuId)
                val ecu = Ecu.fromEcuResponse(ecuResponse)
                // The header info is posted only when an Ecu can be built from the response.
                ecu?.let {
                    ecuUiInfoLiveData.postValue(EcuUiInfo(it.type.nameId, it.type.drawableId))
                }
                this@MetricsListViewModel.ecu = ecu

                val metrics = ArrayList<UiItem>()
                // Custom metrics are fetched only for ECUs that use the TP2.0 protocol.
                if (ecuResponse.protocol == EcuProtocol.TP2_0) {
                    val customTP20Metrics = loadCustomTP20MetricUseCase(ecuId)
                    if (customTP20Metrics.isNotEmpty()) {
                        customTP20Metrics.forEach {
                            metrics.add(UiMetric(isMetricAlreadySelected(it.name), it))
                        }
                    }
                }

                ecuResponse.udsMetrics?.simpleMetrics?.forEach {
                    metrics.add(UiMetric(isMetricAlreadySelected(it.name), it))
                }
                ecuResponse.tp20Metrics?.simpleMetrics?.forEach {
                    metrics.add(UiMetric(isMetricAlreadySelected(it.name), it))
                }

                // postValue is needed because this coroutine runs on the IO dispatcher.
                itemsLiveData.postValue(metrics.addTitle(mode))
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to load metrics for ecu $ecuId")
            }
        }
    }

    private fun loadMetricsForEditMode(ecuId: Int, positionInPager: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            Timber.tag(TAG).e("Failed to load metrics for ecu id $ecuId and position $positionInPager")
        }) {
            withContext(Dispatchers.IO) {
                // Saved entries without a response are skipped, so they can never be pre-checked.
                val selectedMetrics =
                    cockpitPagesRepository.getMetricsForEcuIdAndPosition(ecuId, positionInPager).mapNotNull {
                        it.response?.let { metricResponse -> UiMetric(true, metricResponse) }
                    }
                // The list is refilled before the loader starts, so isMetricAlreadySelected
                // already sees the page's metrics.
                metrics.clear()
                metrics.addAll(selectedMetrics)
                // This starts a separate coroutine that catches its own errors, so this handler
                // does not see them.
                internalLoadMetrics(ecuId)
            }
        }
    }

    /**
     * Only SELECT gets a header text row at index 0; every other mode returns the list unchanged.
     */
    private fun List<UiItem>.addTitle(mode: MetricsListMode): List<UiItem> {
        return when (mode) {
            MetricsListMode.SELECT -> {
                toMutableList().apply {
                    add(0, TextUiItem(R.string.metric_list_select_for_chart))
                }
            }
            else -> this
        }
    }
}
