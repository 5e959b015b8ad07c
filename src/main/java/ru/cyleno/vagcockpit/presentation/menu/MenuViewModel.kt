/*
 * Drives the cockpit menu for one page, whose CockpitPage is passed in through a Dagger assisted
 * factory. At construction it builds the item list on a background coroutine and rebuilds it on
 * every OBD service state emission, enabling or disabling entries by connection state and page
 * type. Clicks are routed through onMenuItemClick to handlers that navigate with the Cicerone
 * router, log analytics events or signal the view through one-shot LiveData. The view reports
 * results back through onDeletePageConfirmed and onEcuTypeSelected. The state subscription is kept
 * in a CompositeDisposable that onCleared releases.
 */
package ru.cyleno.vagcockpit.presentation.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.rxjava3.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePageUseCase
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.models.metrics.metricId
import ru.cyleno.vagcockpit.navigation.screens.AvailableEcuList
import ru.cyleno.vagcockpit.navigation.screens.MetricChart
import ru.cyleno.vagcockpit.navigation.screens.MetricsList
import ru.cyleno.vagcockpit.navigation.screens.OpenLink
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.navigation.screens.ReadDtc
import ru.cyleno.vagcockpit.navigation.screens.SelectPlatform
import ru.cyleno.vagcockpit.navigation.screens.SortPages
import ru.cyleno.vagcockpit.navigation.screens.SteeringWheel
import ru.cyleno.vagcockpit.presentation.debug.DebugMetricsListFragment
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListMode
import ru.cyleno.vagcockpit.presentation.settings.SettingsFragment
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import ru.cyleno.vagcockpit.utils.rx.addTo

import timber.log.Timber

class MenuViewModel @AssistedInject constructor(
    private val router: Router,
    private val preferences: AppPreferences,
    private val notifier: Notifier,
    private val ecuRepository: EcuRepository,
    private val deletePageUseCase: DeletePageUseCase,
    private val obdServiceBridge: ObdServiceBridge,
    private val cockpitPagesRepository: CockpitPagesRepository,
    private val analytics: Analytics,
    @Assisted private val page: CockpitPage
) : ViewModel() {

    /**
     * Holds the OBD state subscription so that onCleared can dispose it together with the
     * ViewModel.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    val ecuTypesLiveData by lazy { SingleLiveEvent<List<EcuType>>() }
    val showDeletePageConfirmationLiveData by lazy { SingleLiveEvent<Unit>() }
    val stopObdServiceLiveData by lazy { SingleLiveEvent<Unit>() }
    val itemsLiveData by lazy { MutableLiveData<List<UiItem>>() }

    /**
     * Serves only the item setup coroutine: if building items fails, the menu is closed and the
     * user sees a load error instead of an empty list.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.tag(TAG).e(exception, "Failed load ecu and setup items")
        router.exit()
        notifier.showToast(R.string.error_load_ecu)
    }

    init {
        // Runs once with the last known state; listenConnectionState then reruns it on each later
        // emission.
        setupItems()
        listenConnectionState()
    }

    fun onMenuItemClick(item: MenuItem) {
        when (item) {
            MenuItem.SETTINGS -> onSettingsClick()
            MenuItem.ADD_PAGE -> onAddPageClick()
            MenuItem.EDIT_PAGE -> onEditPageClick()
            // Deletion happens only after the view shows a confirmation and calls
            // onDeletePageConfirmed.
            MenuItem.DELETE_PAGE -> showDeletePageConfirmationLiveData.call()
            MenuItem.VK_GROUP -> onVkClick()
            MenuItem.REORDER -> onReorderPagesClick()
            MenuItem.DISCONNECT -> onDisconnectClick()
            MenuItem.CHART -> onChartClick()
            MenuItem.DEBUG_COMMANDS -> onDebugMenuClick()
            MenuItem.READ_DTC -> onReadDtcClick()
            MenuItem.STEERING_WHEEL -> onSteeringWheelClick()
            else -> {}
        }
    }

    /**
     * Uses the page passed by the view rather than the page this ViewModel was created with; a
     * page without an ecu id is logged and ignored.
     */
    fun onDeletePageConfirmed(page: CockpitPage) {
        val ecuId = page.ecuId
        if (ecuId == null) {
            Timber.tag(TAG).w("ecu id is null for current page $page")
            return
        }

        analytics.trackEvent(buildEvent("Menu.OnDeletePage") {
            put("EcuType", page.ecuType.value)
        })

        deletePage(ecuId, page.position)
    }

    fun onEcuTypeSelected(items: List<String>, types: List<EcuType>, selectedPosition: Int) {
        // The last entry of items stands for manual selection, so items is expected to hold one
        // more entry than types. With four items, position 3 opens manual selection and position 1
        // filters the ECU list by types[1].
        if (selectedPosition == items.size - 1) {
            onSelectManuallyClick()
        } else {
            router.navigateTo(
                AvailableEcuList(
                    addPage = true,
                    ecuTypeFilter = types[selectedPosition].value
                )
            )
        }
    }

    private fun setupItems() {
        // Runs on the IO dispatcher, which is why the result is delivered with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val lastKnownState = obdServiceBridge.lastKnownState
            val isDashboard = page.ecuType == EcuType.DASHBOARD

            // DEBUG_COMMANDS never reaches the list, so its handler can only run if the click
            // arrives some other way.
            val items = MenuItem.values()
                .filter { it != MenuItem.DEBUG_COMMANDS }
                .onEach {
                    // Disconnect needs an active or pending connection; the chart needs a
                    // non-dashboard page and a live ECU connection; editing is blocked only for
                    // dashboard pages.
                    val enabled = when (it) {
                        MenuItem.DISCONNECT -> lastKnownState.isConnectedOrConnecting
                        MenuItem.CHART -> !isDashboard && lastKnownState is ObdServiceState.ConnectedToEcu
                        MenuItem.EDIT_PAGE -> !isDashboard
                        else -> true
                    }

                    // The flag is written onto the enum constants themselves, so every holder of
                    // these MenuItem values sees the latest computed state.
                    it.enabled = enabled
                }

            itemsLiveData.postValue(items)
        }
    }

    private fun onSettingsClick() {
        router.navigateTo(fragmentScreen<SettingsFragment>())
    }

    private fun onDisconnectClick() {
        analytics.trackEvent(buildEvent("Menu.OnDisconnectClick"))
        // The view is asked to stop the service before the menu closes, because the router exit
        // follows straight after.
        stopObdServiceLiveData.call()

        router.exit()
    }

    private fun onReorderPagesClick() {
        router.navigateTo(SortPages())
    }

    private fun onVkClick() {
        analytics.trackEvent(buildEvent("Menu.OnVkGroupClick"))
        router.navigateTo(OpenLink("https://vk.com/example_group?utm_source=mobile_app"))
    }

    /**
     * Adding a page needs a stored platform first and then defined protocols; each missing step
     * sends the user to the screen that sets it up.
     */
    private fun onAddPageClick() {
        viewModelScope.launch(Dispatchers.IO) {
            val platform = preferences.getString(PREF_PLATFORM_KEY)
            if (platform.isNullOrEmpty()) {
                router.navigateTo(SelectPlatform(false))
                return@launch
            }

            val protocolsDefined = preferences.getBoolean(PREF_ECU_PROTOCOLS_DEFINED_KEY)

            if (protocolsDefined) {
                // Only this path reaches the ECU type chooser.
                loadEcuTypes()
            } else {
                notifier.showToast(R.string.error_need_define_protocols)
                router.navigateTo(ProtocolsDefinition(fromFirstRun = false))
            }
        }
    }

    private fun deletePage(ecuId: Int, pagePosition: Int) {
        // Unlike the setup handler, this one only logs, so a failed deletion leaves the menu open.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.tag(TAG).e(exception, "Failed delete page with id $ecuId and position $pagePosition")
        }
        viewModelScope.launch(exceptionHandler) {
            deletePageUseCase(ecuId, pagePosition)
            // Exits only after the use case returns without throwing, so the menu closes once the
            // page is gone.
            router.exit()
        }
    }

    private fun onEditPageClick() {
        val ecuId = page.ecuId
        if (ecuId == null) {
            Timber.tag(TAG).w("ecu id is null for current page $page")
            return
        }

        analytics.trackEvent(buildEvent("Menu.OnEditPageClick") {
            put("EcuType", page.ecuType.value)
        })

        // Opens the metrics list in edit mode for this page's ECU and position.
        router.navigateTo(MetricsList(ecuId, page.position, MetricsListMode.EDIT))
    }

    private fun loadEcuTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ecuTypes = ecuRepository.loadAvailableEcuTypes(ignoreSelectedPlatform = false)
                if (ecuTypes.isEmpty()) {
                    // With no known ECU types there is nothing to choose from, so the flow goes
                    // straight to manual selection.
                    onSelectManuallyClick()
                } else {
                    // The view turns this list into a chooser and answers through
                    // onEcuTypeSelected.
                    ecuTypesLiveData.postValue(ecuTypes.toList())
                }
            } catch (e: Exception) {
                // A load failure is logged and reported with a toast; no chooser appears.
                Timber.tag(TAG).e(e, "Failed to load ecu types")
                notifier.showToast(R.string.error_load_ecu)
            }
        }
    }

    private fun onSelectManuallyClick() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a platform the user picks one first; otherwise the full ECU list opens
                // in add-page mode, with viewAllEcu set.
                val screen = if (preferences.carPlatform.isNullOrEmpty()) {
                    SelectPlatform(true)
                } else AvailableEcuList(true, viewAllEcu = true)
                router.navigateTo(screen)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed navigate to next screen")
            }
        }
    }

    private fun listenConnectionState() {
        // Each emission's value is ignored; setupItems rereads lastKnownState itself.
        obdServiceBridge.obdServiceStateObservable()
            .subscribe(
                { setupItems() },
                { Timber.tag(TAG).e(it, "Failed listen obd state") }
            )
            .addTo(compositeDisposable)
    }

    private fun onChartClick() {
        // Pages without an ecu id do nothing here, with no log.
        val ecuId = page.ecuId ?: return

        // The listener is registered before navigating, so the selection made on the metrics list
        // screen comes back under this key.
        router.setResultListener(METRICS_LIST_RESULT_KEY) { result ->
            if (result is List<*>) {
                // The result is checked at runtime because it arrives untyped; non-Metric entries
                // are dropped and metrics without an id are skipped by mapNotNull.
                val selectedMetrics = result.filterIsInstance<Metric>()
                val metricsIds = selectedMetrics.mapNotNull { it.metricId }
                router.navigateTo(MetricChart(ecuId, metricsIds, page.position))
            }
        }

        // Select mode makes the metrics list return the picked metrics instead of editing the
        // page.
        router.navigateTo(MetricsList(ecuId, page.position, MetricsListMode.SELECT))
    }

    private fun onDebugMenuClick() {
        // In builds where the app info is not marked debug, the click has no effect.
        if (!AppInfoProvider.getInstance().appInfo.isDebug) return
        router.navigateTo(fragmentScreen<DebugMetricsListFragment>())
    }

    private fun onReadDtcClick() {
        router.navigateTo(ReadDtc())
    }

    private fun onSteeringWheelClick() {
        router.navigateTo(SteeringWheel())
    }

    override fun onCleared() {
        // Stops the state subscription so that setupItems is no longer called on a cleared
        // ViewModel.
        compositeDisposable.clear()
        super.onCleared()
    }

    @AssistedFactory
    interface Factory {
        /**
         * Dagger supplies every constructor dependency except the page, which callers pass here.
         */
        fun createViewModel(page: CockpitPage): MenuViewModel
    }

    companion object {
        private const val TAG = "MenuViewModel"
        private const val PREF_PLATFORM_KEY = "pref_platform_v1"
        private const val PREF_ECU_PROTOCOLS_DEFINED_KEY = "pref_ecu_protocols_defined_v1"
        private const val METRICS_LIST_RESULT_KEY = "metrics_list_result"

        /**
         * Wraps the assisted factory for ViewModelProvider, binding the page when the provider is
         * built.
         */
        fun provideFactory(
            factory: Factory,
            page: CockpitPage
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the result is cast unchecked, so this provider is
                    // only correct when MenuViewModel is the class being requested.
                    return factory.createViewModel(page) as T
                }
            }
        }
    }
}

// Screen that instantiates the fragment reflectively and attaches arguments only when some are given
private inline fun <reified T : Fragment> fragmentScreen(vararg arguments: Pair<String, Any?>): FragmentScreen =
    object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Reflective creation needs a public no-argument constructor on T; the supplied
            // FragmentFactory is not used.
            val fragment = T::class.java.newInstance()
            if (arguments.isNotEmpty()) {
                fragment.arguments = bundleOf(*arguments)
            }
            return fragment
        }
    }
