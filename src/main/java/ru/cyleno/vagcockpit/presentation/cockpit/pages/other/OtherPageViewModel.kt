/*
 * Drives one cockpit page of live ECU metric tiles. onResume loads the page's metrics and their
 * customization, builds the tile list, then connects to the ECU and streams values into the same
 * list until onPause cancels the load and drops the subscription. Each incoming value replaces its
 * entry in pageMetrics, and updateMetrics rebuilds the whole tile list from it: it colours tiles
 * by warning and critical thresholds, folds oil-level metrics into one bar tile and adds an
 * add-metric tile while more can be chosen. Dragging a tile swaps entries in pageMetrics, pauses
 * live rebuilds and saves the new order when the drag ends.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.models.ecu.toMetric
import ru.cyleno.vagcockpit.domain.Constants
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadCustomTP20MetricsUseCase
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase
import ru.cyleno.vagcockpit.domain.usecase.metrics.UpdateMetricPositionsUseCase
import ru.cyleno.vagcockpit.domain.usecase.metrics.settings.LoadMetricCustomizationInfoUseCase
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.metric.UiAddMetric
import ru.cyleno.vagcockpit.models.adapter.metric.UiOilLevelMetric
import ru.cyleno.vagcockpit.models.adapter.metric.UiSimpleMetric
import ru.cyleno.vagcockpit.models.ecu.Ecu
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCriticalValueType
import ru.cyleno.vagcockpit.models.metrics.customization.MetricCustomizationInfo
import ru.cyleno.vagcockpit.models.metrics.fixFactBoostPressureForWithoutAtmosphere
import ru.cyleno.vagcockpit.models.metrics.metricId
import ru.cyleno.vagcockpit.models.metrics.isOilLevelMetric
import ru.cyleno.vagcockpit.models.metrics.toUiSimpleMetric
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.CombinedUdsMetric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationViewModelInfo
import ru.cyleno.vagcockpit.navigation.screens.MetricCustomizationScreen
import ru.cyleno.vagcockpit.navigation.screens.MetricsList
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListMode
import ru.cyleno.vagcockpit.utils.ResourcesProvider
import ru.cyleno.vagcockpit.utils.ecu.EcuHelper
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import ru.cyleno.vagcockpit.utils.rx.addTo
import ru.cyleno.vagcockpit.views.MetricBackgroundView

import timber.log.Timber

@HiltViewModel
class OtherPageViewModel @Inject constructor(
    private val obdServiceBridge: ObdServiceBridge,
    private val loadMetricsForEcuUseCase: LoadMetricsForEcuUseCase,
    private val router: Router,
    private val updateMetricPositionsUseCase: UpdateMetricPositionsUseCase,
    private val preferences: AppPreferences,
    private val loadCustomTP20MetricsUseCase: LoadCustomTP20MetricsUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val ecuRepository: EcuRepository,
    private val loadMetricCustomizationInfoUseCase: LoadMetricCustomizationInfoUseCase
) : ViewModel() {

    /**
     * Receives the complete tile list on every rebuild through postValue, so when rebuilds come
     * quickly the last posted list wins.
     */
    val itemsLiveData: MutableLiveData<List<UiItem>> = MutableLiveData()
    val ecuNameLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Fired from checkAndShowDragOnboarding, and only while the stored onboarding flag is unset.
     */
    val showMetricsDragOnboarding: SingleLiveEvent<Unit> = SingleLiveEvent()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Working list of the page's metrics. Live values replace entries in place, and the
     * metricPosition on each entry decides tile order in updateMetrics.
     */
    private val pageMetrics: ArrayList<Metric> = ArrayList()
    /**
     * Customization per metric id, filled during loadMetricsForEcu. A metric with no entry gets
     * the default background and no stroke.
     */
    private val metricCustomizationInfo by lazy { HashMap<String, MetricCustomizationInfo>() }
    /**
     * Set once the load use case returns. It stays null before the first load, so settings clicks,
     * position saves and engine settings are skipped until then.
     */
    private var ecu: Ecu? = null

    /**
     * Is user currently sorting metrics
     * */
    private var isSortingEnabled: Boolean = false

    /**
     * Is onboarding to drag metrics widgets was shown
     * */
    private var isOnboardingShown: Boolean = false

    /**
     * Page position passed to onResume, else -1
     * */
    private var pagePosition: Int = -1

    /**
     * Kept so onPause can cancel a load that is still waiting on the connection delay.
     */
    private var loadJob: Job? = null

    init {
        // Blocks construction until the onboarding flag is read. ecu is still null here, so
        // updateMetricSettings only logs and returns; the engine preferences are read again inside
        // loadMetricsForEcu once ecu is set.
        runBlocking {
            isOnboardingShown = isMetricsDragOnboardingShown()
            updateMetricSettings()
        }
    }

    override fun onCleared() {
        // Drops the metrics subscription so no later emission launches work in the finished scope.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onResume(ecuId: Int?, position: Int) {
        // Without an id nothing is loaded, and pagePosition keeps its old value.
        if (ecuId == null) {
            Timber.tag(TAG).w("Ecu id is null or empty")
            return
        }
        // Stored before loading because the customization lookups in loadMetricsForEcu and
        // saveNewMetricPositions read this field, not the argument.
        pagePosition = position
        loadMetricsForEcu(ecuId, position)
    }

    fun onPause() {
        // Stops listening to metrics and any pending load. onResume reloads the page and subscribes again.
        loadJob?.cancel()
        compositeDisposable.clear()
    }

    fun onAddMetricClick(ecuId: Int?, pagePosition: Int) {
        if (ecuId == null) {
            Timber.tag(TAG).w("ecu id is null for ecuId $ecuId and position $pagePosition")
            return
        }
        // Opens the metrics list in edit mode for this ECU and page. It uses the caller's
        // pagePosition argument, not the stored field.
        router.navigateTo(
            MetricsList(
                ecuId = ecuId,
                cockpitPagePosition = pagePosition,
                mode = MetricsListMode.EDIT
            )
        )
    }

    fun onMetricDragStateChanged(actionState: Int) {
        // True only while a tile is being dragged; listenMetrics skips rebuilds meanwhile so the
        // list is not replaced under the drag. Any other state, swipe or idle, clears it.
        isSortingEnabled = actionState == ItemTouchHelper.ACTION_STATE_DRAG

        // The drag ended, so the order built by onMetricDragged is persisted and the repeat guard
        // is cleared, letting the next drag swap the same pair again.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            saveNewMetricPositions()
            lastSwapFromPosition = -1
            lastSwapToPosition = -1
        }
    }

    /**
     * Last adapter pair swapped. onMetricDragged ignores a repeated callback with the same pair,
     * so two calls with (2, 3) swap only once.
     */
    private var lastSwapFromPosition = -1
    private var lastSwapToPosition = -1

    fun onMetricDragged(fromPosition: Int, toPosition: Int) {
        if (lastSwapFromPosition == fromPosition && lastSwapToPosition == toPosition) {
            return
        }
        viewModelScope.launch {
            // The swap moves the items, and the metricPosition rewrite keeps their stored
            // positions matching their indexes. updateMetrics sorts by metricPosition, so without
            // it the swap would be undone on the next rebuild. For example, swapping 1 and 3
            // leaves the moved items carrying positions 1 and 3. The oil bar shows two metrics in
            // one tile, so each adapter position is mapped to the metric its tile shows.
            val from = pageMetricIndex(fromPosition)
            val to = pageMetricIndex(toPosition)
            Collections.swap(pageMetrics, from, to)
            pageMetrics[from].metricPosition = from
            pageMetrics[to].metricPosition = to
            updateMetrics()

            // Recorded inside the coroutine after the swap, so only a completed swap blocks its
            // repeat.
            lastSwapFromPosition = fromPosition
            lastSwapToPosition = toPosition
        }
    }

    /**
     * Maps an adapter position to an index in pageMetrics. A simple tile is found by its response
     * id; anything else at that position is treated as the oil bar and maps to the first oil-level
     * metric. Returns -1 when no metric matches.
     */
    private fun pageMetricIndex(position: Int): Int = when (val item = itemsLiveData.value?.get(position)) {
        is UiSimpleMetric -> pageMetrics.indexOfFirst { it.metricId == item.responseId }
        else -> pageMetrics.indexOfFirst { it.isOilLevelMetric() }
    }

    fun onMetricSettingsClick(metric: UiSimpleMetric) {
        // Does nothing before the first load has set ecu. An absent response id is passed on as an
        // empty id.
        val ecu = ecu ?: return
        router.navigateTo(
            MetricCustomizationScreen(
                metricId = metric.responseId ?: "",
                pageIndex = pagePosition,
                ecuId = ecu.id
            )
        )
    }

    /**
     * Set from preferences for engine ECUs only, and passed to
     * fixFactBoostPressureForWithoutAtmosphere for each incoming simple UDS or simple TP20 metric.
     */
    private var isFactBoostWithoutAtmosphere = false
    private var isPresetBoostWithoutAtmosphere = false

    /**
     * OIL_LEVEL_FACT metric value
     * */
    private var oilLevelCurrent: Int = 0

    /**
     * OIL_LEVEL_WARNING metric value
     * */
    private var oilLevelWarning: Int = 0

    /**
     * UiOilLevelMetric to display
     * */
    private var oilLevelMetric: UiOilLevelMetric? = null
    /**
     * When true, oil-level metrics are folded into the single oilLevelMetric tile instead of
     * getting tiles of their own. It is read from preferences for engine ECUs and defaults to
     * true.
     */
    private var isOilLevelAsBar: Boolean = true

    private fun listenMetrics() {
        // Subscribes on an IO thread, but each value is handled in viewModelScope on the main
        // dispatcher, where pageMetrics is also filled. An error ends the stream with a log entry,
        // and the next onResume subscribes again.
        obdServiceBridge.successMetrics()
            .subscribeOn(Schedulers.io())
            .subscribe({ metric ->
                viewModelScope.launch {
                    // While dragging, incoming values are dropped rather than queued, so a tile
                    // shows the next value that arrives after the drag.
                    if (isSortingEnabled) return@launch
                    when (metric) {
                        is SimpleUdsMetric -> handleSimpleUdsMetric(metric)
                        is SimpleTP20Metric -> handleSimpleTP20Metric(metric)
                        is CombinedUdsMetric -> handleCombinedUdsMetric(metric)
                        is CombinedTP20Metric -> handleCombinedTP20Metric(metric)
                    }
                    // Runs even when the value matched no page entry, so every emission rebuilds
                    // and posts the list.
                    updateMetrics()
                }
            }, { Timber.tag(TAG).e(it, "Failed listen metrics") })
            .addTo(compositeDisposable)
    }

    private fun handleSimpleTP20Metric(metric: SimpleTP20Metric) {
        // Matches by id ignoring case. A value for a metric that is not on this page leaves
        // pageMetrics unchanged.
        val index = pageMetrics.indexOfFirst {
            it is SimpleTP20Metric && it.id.contentEquals(metric.id, true)
        }
        if (index > -1) {
            pageMetrics[index] = metric
        }
        metric.fixFactBoostPressureForWithoutAtmosphere(
            isFactBoostWithoutAtmosphere,
            isPresetBoostWithoutAtmosphere
        )
    }

    private fun handleCombinedUdsMetric(metric: CombinedUdsMetric) {
        val index = pageMetrics.indexOfFirst {
            it is CombinedUdsMetric && it.id.contentEquals(metric.id, true)
        }
        if (index > -1) {
            pageMetrics[index] = metric
        }
    }

    private fun handleCombinedTP20Metric(metric: CombinedTP20Metric) {
        val index = pageMetrics.indexOfFirst {
            // Combined TP20 metrics match by exact id equality, unlike the case-insensitive match
            // of the other id-based handlers.
            it is CombinedTP20Metric && it.id == metric.id
        }
        if (index > -1) {
            pageMetrics[index] = metric
        }
    }

    private fun handleSimpleUdsMetric(metric: SimpleUdsMetric) {
        val index = pageMetrics.indexOfFirst {
            // Simple UDS metrics match on pid rather than on an id string.
            it is SimpleUdsMetric && it.pid == metric.pid
        }
        if (index > -1) {
            pageMetrics[index] = metric
        }
        metric.fixFactBoostPressureForWithoutAtmosphere(
            isFactBoostWithoutAtmosphere,
            isPresetBoostWithoutAtmosphere
        )
    }

    /**
     * Number of metrics the ECU offers, or -1 until loadEcuMetricsCount succeeds. updateMetrics
     * compares it with the page size to decide whether to offer the add tile.
     */
    private var ecuMetricsCount: Int = -1

    private fun loadMetricsForEcu(ecuId: Int, position: Int) {
        // An exception thrown by the load, apart from the customization lookups, ends the job with
        // only a log entry.
        val handler = CoroutineExceptionHandler { _, error ->
            Timber.tag(TAG).e(error, "Failed to load metrics for ecu id $ecuId")
        }

        // Order matters here: metric count first, then page metrics and customization, then ecu,
        // then the tile list, and only after that the connection and subscription, so live values
        // find pageMetrics already filled.
        loadJob = viewModelScope.launch(handler) {
            // Awaited first so the add-tile check in the first updateMetrics call sees the real
            // count.
            loadEcuMetricsCount(ecuId)

            val ecuMetrics: ArrayList<Metric> = ArrayList()
            val (ecu, metrics) = loadMetricsForEcuUseCase.invoke(ecuId, position)

            // A failing lookup stops the remaining lookups but not the load, and metrics whose
            // info was not stored show default styling.
            runCatching {
                metrics.forEach { metric ->
                    val metricId = metric.metricId ?: return@forEach

                    val metricInfo = loadMetricCustomizationInfoUseCase(
                        MetricCustomizationViewModelInfo(
                            metricId = metricId,
                            pageIndex = pagePosition,
                            ecuId = ecuId
                        )
                    )

                    this@OtherPageViewModel.metricCustomizationInfo[metricId] = metricInfo
                }
            }


            this@OtherPageViewModel.ecu = ecu

            // ecuMetrics collects the page metrics and, for TP20 ECUs, the custom metrics too, and
            // is handed to EcuHelper.updateMetrics.
            ecuMetrics.addAll(metrics)
            pageMetrics.clear()

            // Custom TP20 metrics go into pageMetrics ahead of the page's own metrics. Custom
            // entries that toMetric cannot convert are dropped.
            if (ecu is TP20Ecu) {
                val customMetrics = loadCustomTP20MetricsUseCase.invoke(ecuId)
                val customMetricsList = customMetrics.mapNotNull { it.toMetric() }

                pageMetrics.addAll(customMetricsList)
                ecuMetrics.addAll(customMetricsList)
            }

            pageMetrics.addAll(metrics)
            ecuNameLiveData.postValue(ecu.ecuName)

            withContext(Dispatchers.IO) {
                // Now that ecu is set, the boost and oil-bar preferences are read for engine ECUs
                // before the first rebuild uses them.
                updateMetricSettings()
                // The first rebuild pulls the last executed values from obdServiceBridge, so tiles
                // show known values before the stream delivers new ones.
                withContext(Dispatchers.Main) { updateMetrics(true) }
                EcuHelper.updateMetrics(ecu, ecuMetrics)

                // Waits CONNECTION_DELAY_IN_MS, one second, before the onboarding check and
                // connecting. Cancelling loadJob during this wait stops the connect.
                delay(CONNECTION_DELAY_IN_MS)

                checkAndShowDragOnboarding()
                obdServiceBridge.connect(ecu)
                listenMetrics()
            }

        }
    }

    private suspend fun loadEcuMetricsCount(ecuId: Int) {
        try {
            // A failure here is only logged. ecuMetricsCount keeps its previous value and the load
            // goes on.
            val ecu = Ecu.fromEcuResponse(ecuRepository.getEcu(ecuId))
            ecu?.let {
                ecuMetricsCount = it.metrics.size
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load ecu metrics count")
        }
    }

    /**
     * Builds UI items from `pageMetrics`, optionally refreshing them from `obdServiceBridge` executed metrics
     * */
    private fun updateMetrics(updateMetricFromExecutedList: Boolean = false) {
        // Sorts a copy, so replacing entries in pageMetrics below does not disturb the iteration.
        // Oil-level metrics shown as a bar map to null and are dropped here.
        val updatedMetrics = pageMetrics.sortedBy { it.metricPosition }.mapNotNull { metric ->
            var metricToUse = metric

            if (updateMetricFromExecutedList) {
                val updatedMetric = obdServiceBridge.getExecutedMetric(
                    ecuId = ecu?.id,
                    id = metricToUse.metricId
                )

                if (updatedMetric != null) {
                    // Finds the stale entry by equality in the unsorted list and swaps in the
                    // executed metric, so later rebuilds start from the refreshed value.
                    val currentIndex = pageMetrics.indexOf(metricToUse)
                    pageMetrics[currentIndex] = updatedMetric
                    metricToUse = updatedMetric
                }
            }

            // Oil-level metrics feed oilLevelMetric instead of producing tiles of their own.
            if (metricToUse.isOilLevelMetric() && isOilLevelAsBar) {
                updateOilLevelUiMetric(metricToUse)
                return@mapNotNull null
            }

            val metricCustomizationInfo = metricCustomizationInfo[metricToUse.metricId]

            // Warning is checked first and critical second, so critical wins when both match. With
            // warning MORE_THAN 100 and critical MORE_THAN 120, a value of 130 gives CRITICAL and
            // 110 gives WARNING.
            var bgState = MetricBackgroundView.BgState.DEFAULT
            if (metricCustomizationInfo != null) {
                val warningThresholdEnabled = metricCustomizationInfo.warningThresholdEnabled
                val warningThreshold = metricCustomizationInfo.warningThreshold

                // A threshold counts only when it is enabled and set; NOT_SET leaves the state as
                // it was.
                if (warningThresholdEnabled && warningThreshold != null) {
                    when (metricCustomizationInfo.warningValueType) {
                        MetricCriticalValueType.EQUALS -> {
                            if (metricToUse.metricDoubleValue == warningThreshold.toDouble()) {
                                // обновляем на "критический" цвет(по сути warning)
                                bgState = MetricBackgroundView.BgState.WARNING
                            }
                        }

                        MetricCriticalValueType.MORE_THAN -> {
                            if (metricToUse.metricDoubleValue > warningThreshold) {
                                bgState = MetricBackgroundView.BgState.WARNING
                            }
                        }

                        MetricCriticalValueType.LESS_THAN -> {
                            if (metricToUse.metricDoubleValue < warningThreshold) {
                                bgState = MetricBackgroundView.BgState.WARNING
                            }
                        }
                        MetricCriticalValueType.NOT_SET -> Unit
                    }
                }

                val criticalThresholdEnabled = metricCustomizationInfo.criticalThresholdEnabled
                val criticalThreshold = metricCustomizationInfo.criticalThreshold

                if (criticalThresholdEnabled && criticalThreshold != null) {
                    when (metricCustomizationInfo.criticalValueType) {
                        MetricCriticalValueType.EQUALS -> {
                            if (metricToUse.metricDoubleValue == criticalThreshold.toDouble()) {
                                bgState = MetricBackgroundView.BgState.CRITICAL
                            }
                        }

                        MetricCriticalValueType.MORE_THAN -> {
                            if (metricToUse.metricDoubleValue > criticalThreshold) {
                                bgState = MetricBackgroundView.BgState.CRITICAL
                            }
                        }

                        MetricCriticalValueType.LESS_THAN -> {
                            if (metricToUse.metricDoubleValue < criticalThreshold) {
                                bgState = MetricBackgroundView.BgState.CRITICAL
                            }
                        }
                        MetricCriticalValueType.NOT_SET -> Unit
                    }
                }
            }


            val showStroke = metricCustomizationInfo?.showStroke ?: false

            metricToUse.toUiSimpleMetric(showStroke, bgState)
        }.toMutableList<UiItem>()

        // Поправим позицию оил лвл метрики
        val oilLevelMetric = oilLevelMetric
        // The oil bar is inserted at the index of the first oil-level metric in pageMetrics. With
        // no oil metric on the page, the bar is not shown even if it was built earlier.
        if (oilLevelMetric != null) {
            // Находим позицию оил-метрики
            // Вставляем на позицию оил лвл метрики бара
            val oilLevelPageMetric = pageMetrics.find { it.isOilLevelMetric() }
            if (oilLevelPageMetric != null) {
                val index = pageMetrics.indexOf(oilLevelPageMetric)
                if (index > -1) {
                    updatedMetrics.add(index, oilLevelMetric)
                }
            }
        }

        // The add tile is appended while the page has fewer metrics than the ECU offers and fewer
        // than the maximum. With 10 ECU metrics and 4 on the page it is shown; with all 10 on the
        // page it is hidden. While ecuMetricsCount is still -1, only the maximum limits it.
        val updatedMetricsToPost = if (
            ecuMetricsCount != pageMetrics.size
            // Ограничение на максимальное количество метрик
            && pageMetrics.size < Constants.MAX_SELECTED_METRICS
        ) {
            updatedMetrics + UiAddMetric
        } else {
            updatedMetrics
        }

        itemsLiveData.postValue(updatedMetricsToPost)
    }

    /**
     * Keeps the last fact and warning values across calls, so the bar combines two separate
     * metrics. Until both have arrived, one side shows 0.
     */
    private fun updateOilLevelUiMetric(metric: Metric) {
        // Мясной костыль - знать что с текущей метрикой надо работать именно так
        if (metric.response?.id == KnownMetricId.OIL_LEVEL_FACT.id) {
            oilLevelCurrent = metric.metricValue
        }
        // Мясной костыль - знать что с текущей метрикой надо работать именно так
        if (metric.response?.id == KnownMetricId.OIL_LEVEL_WARNING.id) {
            oilLevelWarning = metric.metricValue
        }

        val metricCustomizationInfo = metricCustomizationInfo[metric.metricId]

        // The value reads warning over current, so warning 20 and current 35 give "20/35". The
        // stroke comes from the customization of whichever oil metric arrived last.
        oilLevelMetric = UiOilLevelMetric(
            name = resourcesProvider.getString(R.string.oil_level),
            value = "$oilLevelWarning/$oilLevelCurrent",
            unit = resourcesProvider.getString(R.string.mm_unit),
            oilLevelMin = oilLevelWarning,
            oilLevelCurrent = oilLevelCurrent,
            showStroke = metricCustomizationInfo?.showStroke ?: false
        )
    }

    private fun saveNewMetricPositions() {
        // -1 means onResume has not run, so there is no page to save to.
        if (pagePosition == -1) {
            return
        }

        val handler = CoroutineExceptionHandler { _, error ->
            Timber.tag(TAG).e(error, "Failed to update metrics positions")
        }
        viewModelScope.launch(handler) {
            val ecu = ecu ?: return@launch
            // Saves the whole pageMetrics list, carrying the metricPosition values that
            // onMetricDragged set.
            updateMetricPositionsUseCase.invoke(
                ecuId = ecu.id,
                pagePosition = pagePosition,
                metrics = pageMetrics
            )
        }
    }

    private fun checkAndShowDragOnboarding() {
        // The in-memory flag read at construction is checked first, and the stored flag is read
        // again on IO before showing.
        if (isOnboardingShown) return
        viewModelScope.launch(Dispatchers.IO) {
            if (isMetricsDragOnboardingShown()) {
                return@launch
            }

            // The event fires on Main, and then the stored flag is set so later loads skip the
            // onboarding.
            withContext(Dispatchers.Main) {
                showMetricsDragOnboarding.call()
            }
            preferences.setMetricsDragOnboardingShown()
        }
    }

    private suspend fun updateMetricSettings() {
        Timber.tag(TAG).d("Ecu type ${ecu?.type?.value}")
        // Only engine ECUs use these settings. For other ECUs, and while ecu is null, the previous
        // values stay.
        if (ecu?.type != EcuType.ENGINE) {
            return
        }

        isPresetBoostWithoutAtmosphere =
            preferences.getBoolean("pref_preset_boost_without_atmo")

        isFactBoostWithoutAtmosphere = preferences.getBoolean("pref_fact_boost_without_atmo")

        val isOilLevelAsBar = preferences.getBoolean("pref_oil_level_as_bar", true)

        // Turning the bar off drops any bar tile already built, so updateMetrics stops inserting
        // it.
        if (!isOilLevelAsBar) {
            oilLevelMetric = null
        }

        this.isOilLevelAsBar = isOilLevelAsBar
    }

    private suspend fun isMetricsDragOnboardingShown(): Boolean {
        return preferences.getBoolean("pref_metrics_drag_onboarding_shown")
    }

    companion object {
        private const val TAG = "OtherViewModel"
        /**
         * Pause between posting the first tile list and connecting to the ECU.
         */
        private const val CONNECTION_DELAY_IN_MS = 1000L
    }
}
