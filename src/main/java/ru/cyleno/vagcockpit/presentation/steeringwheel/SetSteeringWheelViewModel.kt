/*
 * Drives a steering-wheel angle screen over the OBD service bridge: it exposes connection state,
 * the latest angle, the selected brand and a one-shot onboarding event as LiveData. Init registers
 * the status and metric listeners, then launches the brand read and the onboarding check. The
 * onboarding check either fires the onboarding event or starts the connection itself. Each result
 * reaches observers through postValue from background threads. When the ViewModel is cleared, it
 * disconnects and drops both Rx subscriptions.
 */
package ru.cyleno.vagcockpit.presentation.steeringwheel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import com.github.terrakok.cicerone.Router

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.models.canbus.ConnectionFailed
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.TP20Ecu
import ru.cyleno.vagcockpit.models.metrics.MetricType
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.models.metrics.tp20.CombinedTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.SimpleTP20Metric
import ru.cyleno.vagcockpit.models.metrics.tp20.TP20Metric
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import ru.cyleno.vagcockpit.utils.rx.addTo

import timber.log.Timber

@HiltViewModel
class SetSteeringWheelViewModel @Inject constructor(
    private val obdServiceBridge: ObdServiceBridge,
    private val preferences: AppPreferences,
    private val router: Router,
) : ViewModel() {

    /**
     * Holds both bridge subscriptions so that onCleared can release them together.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    val obdStatus: MutableLiveData<ObdServiceState> by lazy { MutableLiveData() }
    /**
     * Stays null until the first angle metric arrives, so observers can tell "no reading yet"
     * apart from a real angle.
     */
    val degree: MutableLiveData<Float?> by lazy { MutableLiveData(null) }
    val brand: MutableLiveData<Brand> by lazy { MutableLiveData() }
    /**
     * Fired at most once per ViewModel, and only on the run where the onboarding preference is
     * still true.
     */
    val showOnboarding: SingleLiveEvent<Unit> by lazy { SingleLiveEvent() }

    /**
     * The listeners are registered before the coroutines that may call connect are launched.
     */
    init {
        listenStatus()
        listenMetrics()
        loadBrand()
        loadNeedShowOnboarding()
    }

    /**
     * Disconnects first so the connection does not outlive the screen, then clears the
     * subscriptions that were listening to it.
     */
    override fun onCleared() {
        super.onCleared()
        obdServiceBridge.disconnect()
        compositeDisposable.clear()
    }

    /**
     * Public so it can also be called from outside, for example after the onboarding is shown,
     * because loadNeedShowOnboarding does not connect in that case. The ECU requests one simple
     * metric of ValueType.FLOAT and no combined metrics, and its results come back through
     * successMetrics.
     */
    fun startConnectionToSteeringWheel() {
        obdServiceBridge.connect(
            TP20Ecu(
                sendId = 9,
                receiveId = 521,
                metricSet = TP20Metric(
                    arrayListOf(
                        SimpleTP20Metric(
                            "Угол поворота", null, "°",
                            MetricType.OTHER,
                            "21 07",
                            0,
                            false,
                            null,
                            ValueType.FLOAT,
                            null,
                            false
                        )
                    ),
                    ArrayList<CombinedTP20Metric>()
                ),
                description = "Усилитель рулевого управления",
                name = "Усилитель рулевого управления",
                platform = "PQ35",
                ecuType = EcuType.OTHER,
                id_ = 99,
            )
        )
    }

    /**
     * Only SimpleTP20Metric results pass, which is the only kind the ECU above requests. For
     * example, a doubleResult of 12.5 is posted to degree as 12.5f.
     */
    private fun listenMetrics() {
        obdServiceBridge.successMetrics()
            .filter { it is SimpleTP20Metric }
            .cast(SimpleTP20Metric::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { metric ->
                    degree.postValue(metric.doubleResult.toFloat())
                },
                { Timber.tag(TAG).e(it, "Failed listen obd status") }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Every state is posted as it arrives. Only a ConnectionTypeNotSelected failure navigates to
     * connection-type selection; other failures reach the UI through obdStatus alone.
     */
    private fun listenStatus() {
        obdServiceBridge.obdServiceStateObservable()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    obdStatus.postValue(it)
                    if (it is ObdServiceState.ConnectionFailed) {
                        when (it.state) {
                            is ConnectionFailed.ConnectionTypeNotSelected -> {
                                router.navigateTo(SelectConnectionType())
                            }
                            else -> {}
                        }
                    }
                },
                { Timber.tag(TAG).e(it, "Failed listen obd status") }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs on IO. If the read throws, the error is logged and brand keeps no value.
     */
    private fun loadBrand() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed to load brand")
        }) {
            brand.postValue(preferences.selectedBrand())
        }
    }

    /**
     * The preference defaults to true, so the first run shows onboarding and stores false, and
     * later runs connect directly. If the preference access throws, the handler still starts the
     * connection. If the throw comes after the event is posted, both happen.
     */
    private fun loadNeedShowOnboarding() {
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.tag(TAG).e(throwable, "Failed to load need show onboarding")
            startConnectionToSteeringWheel()
        }) {
            if (preferences.getBoolean("pref_steering_wheel_onboarding", true)) {
                showOnboarding.postValue(Unit)
                preferences.putBoolean("pref_steering_wheel_onboarding", false)
            } else {
                startConnectionToSteeringWheel()
            }
        }
    }

    /**
     * Shared log tag for the errors logged here.
     */
    private companion object {
        const val TAG = "SetSteeringWheelViewModel"
    }
}
