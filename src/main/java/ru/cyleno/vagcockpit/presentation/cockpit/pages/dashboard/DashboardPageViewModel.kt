/*
 * Feeds the dashboard gauges from live OBD readings. checkBrand reads the selected brand from
 * preferences, publishes it and loads that brand's gauge scale configs. onResume loads an ECU's
 * metrics through the use case, connects the bridge to the first element of the result, and then
 * subscribes to successful metric readings, each routed by protocol type and metric id into a
 * LiveData field. UDS RPM and speed readings can also switch the gauge scale range. onPause
 * cancels the load and drops the subscription, so onResume must run again before updates resume.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.usecase.metrics.LoadMetricsForEcuUseCase
import ru.cyleno.vagcockpit.models.metrics.KnownMetricId
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.uds.SimpleUdsMetric
import ru.cyleno.vagcockpit.models.ui.ScaleConfig
import ru.cyleno.vagcockpit.utils.ConfigHolder
import ru.cyleno.vagcockpit.utils.rx.addTo
import timber.log.Timber

@HiltViewModel
class DashboardPageViewModel @Inject constructor(
    private val obdServiceBridge: ObdServiceBridge,
    private val loadMetricsForEcuUseCase: LoadMetricsForEcuUseCase,
    private val preferences: AppPreferences
) : ViewModel() {

    companion object {
        private const val TAG = "DashboardPageViewModel"
    }

    /**
     * Live readings for the view; every write uses postValue, which hands the value to the main
     * thread whatever thread delivered the metric.
     */
    val rpmLiveData = MutableLiveData<Int>()
    val speedLiveData = MutableLiveData<Int>()
    val coolantTemperatureLiveData = MutableLiveData<Int>()
    val oilTemperatureLiveData = MutableLiveData<Int>()
    val outdoorTemperatureLiveData = MutableLiveData<Int>()
    val batteryVoltageLiveData = MutableLiveData<Float>()
    val fuelLevelLiveData = MutableLiveData<Int>()
    val powerReserveLiveData = MutableLiveData<Int>()
    val avgFuelConsumptionLiveData = MutableLiveData<Float>()
    val brandLiveData = MutableLiveData<Brand>()

    /**
     * Gauge scales; speedometer and tachometer configs can be replaced while driving as readings
     * cross range boundaries.
     */
    val speedometerConfigLiveData = MutableLiveData<ScaleConfig>()
    val tahometerConfigLiveData = MutableLiveData<ScaleConfig>()

    val coolantScaleConfigLiveData = MutableLiveData<ScaleConfig>()
    val fuelLevelScaleConfigLiveData = MutableLiveData<ScaleConfig>()

    /**
     * Holds the metric subscription; clear() rather than dispose() keeps it reusable after
     * onPause, so a later onResume can add a new subscription.
     */
    private val compositeDisposable = CompositeDisposable()

    private var loadJob: Job? = null

    /**
     * Last brand published; while null, speed and RPM readings never switch scale ranges.
     */
    private var selectedBrand: Brand? = null

    /**
     * Currently shown ranges; tachometer and speedometer start as the first entry of the brand's
     * lists.
     */
    private var tahometerConfig: ScaleConfig? = null
    private var speedometerConfig: ScaleConfig? = null
    private var coolantConfig: ScaleConfig? = null
    private var fuelLevelConfig: ScaleConfig? = null

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun checkBrand() {
        viewModelScope.launch(Dispatchers.IO) {
            val brand = preferences.selectedBrand()
            // The brand is posted only when it changes, but scale configs are rebuilt on every
            // call, so a changed tank volume preference is picked up.
            if (selectedBrand != brand) {
                brandLiveData.postValue(brand)
                selectedBrand = brand
            }

            updateScaleConfigs(brand)
        }
    }

    fun onResume(ecuId: Int?, position: Int) {
        if (ecuId == null) {
            Timber.tag(TAG).w("Ecu id is null or empty")
            return
        }

        loadMetricsForEcu(ecuId, position)
    }

    fun onPause() {
        loadJob?.cancel()
        compositeDisposable.clear()
    }

    /**
     * Failures in the use case or in connect are logged by the handler instead of crashing the
     * scope.
     */
    private fun loadMetricsForEcu(ecuId: Int, position: Int) {
        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Timber.tag(TAG).e(exception, "Failed load metrics for ecu id $ecuId")
        }
        loadJob = viewModelScope.launch(errorHandler) {
            val ecuAndMetrics = loadMetricsForEcuUseCase(ecuId, position)
            obdServiceBridge.connect(ecuAndMetrics.first)
            // If onPause cancelled the job during connect, this stops before subscribing, so no
            // subscription is added after the disposable was cleared.
            ensureActive()
            listenMetrics()
        }
    }

    /**
     * All work happens in doOnNext; an error is logged and ends the stream until the next
     * onResume.
     */
    private fun listenMetrics() {
        obdServiceBridge.successMetrics()
            .doOnNext(::processMetric)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {
                Timber.tag(TAG).e(it, "Failed listen metrics")
            }).addTo(compositeDisposable)
    }

    /**
     * Metrics of any other type are ignored.
     */
    private fun processMetric(metric: Metric) {
        if (metric is SimpleUdsMetric) {
            processSimpleUdsMetric(metric)
        } else if (metric is SimpleTP20Metric) {
            processSimpleTP20Metric(metric)
        }
    }

    /**
     * Only UDS readings handle POWER_RESERVE and move the speed and RPM scale ranges.
     */
    private fun processSimpleUdsMetric(metric: SimpleUdsMetric) {
        when (metric.srcId) {
            KnownMetricId.RPM -> {
                rpmLiveData.postValue(metric.intValue)
                updateTahometerConfig(metric.intValue)
            }
            KnownMetricId.SPEED -> {
                speedLiveData.postValue(metric.intValue)
                updateSpeedConfig(metric.intValue)
            }
            KnownMetricId.POWER_RESERVE -> {
                powerReserveLiveData.postValue(metric.intValue)
            }
            else -> postReading(metric.srcId, metric.intValue, metric.doubleResult)
        }
    }

    /**
     * TP20 RPM and speed readings never change scale ranges, and a TP20 POWER_RESERVE reaches
     * postReading's else branch and is dropped.
     */
    private fun processSimpleTP20Metric(metric: SimpleTP20Metric) {
        when (metric.srcId) {
            KnownMetricId.RPM -> {
                rpmLiveData.postValue(metric.intValue)
            }
            KnownMetricId.SPEED -> {
                speedLiveData.postValue(metric.intValue)
            }
            else -> postReading(metric.srcId, metric.intValue, metric.doubleResult)
        }
    }

    /**
     * The readings that UDS and TP20 show alike.
     */
    private fun postReading(srcId: KnownMetricId?, intValue: Int, doubleResult: Double) {
        // Voltage and average consumption take the fractional doubleResult; the others take
        // intValue; unknown or null ids are ignored.
        when (srcId) {
            KnownMetricId.COOLANT_TEMPERATURE -> {
                coolantTemperatureLiveData.postValue(intValue)
            }
            KnownMetricId.OIL_TEMPERATURE -> {
                oilTemperatureLiveData.postValue(intValue)
            }
            KnownMetricId.OUTDOOR_TEMPERATURE -> {
                outdoorTemperatureLiveData.postValue(intValue)
            }
            KnownMetricId.BATTERY_VOLTAGE -> {
                batteryVoltageLiveData.postValue(doubleResult.toFloat())
            }
            KnownMetricId.FUEL_LEVEL -> {
                fuelLevelLiveData.postValue(intValue)
            }
            KnownMetricId.AVG_FUEL_CONSUMPTION -> {
                avgFuelConsumptionLiveData.postValue(doubleResult.toFloat())
            }
            else -> {}
        }
    }

    private suspend fun updateScaleConfigs(brand: Brand) {
        val config = ConfigHolder.getConfig(brand)
        // first() needs the brand's list to be non-empty; it throws otherwise.
        tahometerConfig = config.tahometer.first()
        speedometerConfig = config.speedometer.first()
        fuelLevelConfig = config.fuelLevel
        coolantConfig = config.coolant

        tahometerConfig?.let { tahometerConfigLiveData.postValue(it) }
        speedometerConfig?.let { speedometerConfigLiveData.postValue(it) }
        coolantConfig?.let { coolantScaleConfigLiveData.postValue(it) }

        fuelLevelConfig?.let {
            // The fuel gauge maximum is replaced by the tank volume from preferences, set directly
            // on the object ConfigHolder returned.
            val maxFuelVolume = preferences.getInt(AppPreferences.PREF_FUEL_LEVEL_VOLUME, AppPreferences.DEFAULT_FUEL_TANK_VOLUME)
            it.maxValue = maxFuelVolume
            Timber.tag(TAG).i("Max fuel volume: ${it.maxValue}")
            fuelLevelScaleConfigLiveData.postValue(it)
        }
    }

    /**
     * Picks the first range with minValue < speed <= maxValue. With ranges 0–160 and 160–260,
     * speed 170 selects the second; speed 0 matches neither, so the current range stays.
     */
    private fun updateSpeedConfig(speed: Int) {
        if (speedometerConfig == null) return
        val brand = selectedBrand ?: return
        val newConfig = ConfigHolder.getConfig(brand).speedometer
            .firstOrNull { speed > it.minValue && speed <= it.maxValue }
        // Posting only on change spares observers a redraw for every reading inside the same
        // range.
        if (newConfig != null && newConfig != speedometerConfig) {
            speedometerConfig = newConfig
            speedometerConfigLiveData.postValue(newConfig)
        }
    }

    /**
     * Same lower-exclusive, upper-inclusive range match as the speedometer, applied to RPM; an RPM
     * above every maximum keeps the current range.
     */
    private fun updateTahometerConfig(rpm: Int) {
        if (tahometerConfig == null) return
        val brand = selectedBrand ?: return
        val newConfig = ConfigHolder.getConfig(brand).tahometer
            .firstOrNull { rpm > it.minValue && rpm <= it.maxValue }
        if (newConfig != null && newConfig != tahometerConfig) {
            tahometerConfig = newConfig
            tahometerConfigLiveData.postValue(newConfig)
        }
    }

}
