/*
 * Backs a screen where a protocol is chosen for each of four ECU types, either by hand or by
 * automatic detection. Stored choices are read from preferences into private fields and mirrored
 * to LiveData for the view. Manual edits change only the fields until a confirmed save persists
 * them, deletes and rebuilds the cockpit pages, and opens the cockpit. Automatic detection runs as
 * an RxJava Single on the io scheduler, saves what it finds, rebuilds the pages and marks
 * protocols as defined; its handlers then reset the loading and button state and navigate. Only
 * one detection subscription is held at a time.
 */
package ru.cyleno.vagcockpit.presentation.protocol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildErrorEvent
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.usecase.pages.DeleteAllPagesUseCase
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase
import ru.cyleno.vagcockpit.domain.usecase.protocol.EcuProtocolsDefinitionUseCase
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.EcuType.DASHBOARD
import ru.cyleno.vagcockpit.models.ecu.EcuType.ENGINE
import ru.cyleno.vagcockpit.models.ecu.EcuType.FWD
import ru.cyleno.vagcockpit.models.ecu.EcuType.TRANSMISSION
import ru.cyleno.vagcockpit.models.exceptions.ConnectionTypeNotSelectedException
import ru.cyleno.vagcockpit.navigation.screens.Cockpit
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent

import timber.log.Timber

@HiltViewModel
class EcuProtocolDefinitionViewModel @Inject constructor(
    private val ecuProtocolsDefinitionUseCase: EcuProtocolsDefinitionUseCase,
    private val preferences: AppPreferences,
    private val router: Router,
    private val notifier: Notifier,
    internal val deleteAllPagesUseCase: DeleteAllPagesUseCase,
    internal val loadCockpitPagesUseCase: LoadCockpitPagesUseCase,
    private val analytics: Analytics
) : ViewModel() {

    companion object {
        private const val TAG = "EcuProtocolDefinitionViewModel"
    }

    /**
     * Working copy of the choice for each ECU type, filled by loadProtocols and onProtocolChanged
     * and written to preferences only in onDeletePagesConfirmed; null means no protocol is chosen.
     */
    private var dashboardProtocol: EcuProtocol? = null
    private var engineProtocol: EcuProtocol? = null
    private var transmissionProtocol: EcuProtocol? = null
    private var fwdProtocol: EcuProtocol? = null

    /**
     * The single running detection; startProtocolsDefinition, the cancel click and onCleared all
     * dispose it through cancelProtocolsDefinition.
     */
    private var protocolsDefinitionDisposable: Disposable? = null

    val dashboardProtocolLiveData = MutableLiveData<EcuProtocol>()
    val engineProtocolLiveData = MutableLiveData<EcuProtocol>()
    val transmissionProtocolLiveData = MutableLiveData<EcuProtocol>()
    val fwdProtocolLiveData = MutableLiveData<EcuProtocol>()

    /**
     * Buttons start enabled and loading starts off; disableButtons and enableButtons flip both
     * buttons together.
     */
    val saveButtonEnableLiveData = MutableLiveData(true)
    val autoDefinitionButtonEnableLiveData = MutableLiveData(true)
    val loadingLiveData = MutableLiveData(false)

    /**
     * Fired once per save click so the view can ask for confirmation; the view answers by calling
     * onDeletePagesConfirmed.
     */
    val confirmDeletePagesLiveData = SingleLiveEvent<Unit>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposing the detection here keeps its success or error handlers from running after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        cancelProtocolsDefinition()
        super.onCleared()
    }

    /**
     * Runs on the IO dispatcher, so LiveData is updated with postValue; when fromFirstRun is true,
     * detection starts only after all four values are loaded.
     */
    fun loadProtocols(fromFirstRun: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            dashboardProtocol = preferences.getEcuTypeProtocol(DASHBOARD)
            dashboardProtocolLiveData.postValue(dashboardProtocol)

            engineProtocol = preferences.getEcuTypeProtocol(ENGINE)
            engineProtocolLiveData.postValue(engineProtocol)

            transmissionProtocol = preferences.getEcuTypeProtocol(TRANSMISSION)
            transmissionProtocolLiveData.postValue(transmissionProtocol)

            fwdProtocol = preferences.getEcuTypeProtocol(FWD)
            fwdProtocolLiveData.postValue(fwdProtocol)

            if (fromFirstRun) {
                startProtocolsDefinition(true)
            }
        }
    }

    /**
     * Changes only the in-memory field, not the LiveData or preferences; EcuType values other than
     * the four handled are ignored here but still reported to analytics, with a null protocol sent
     * as null.
     */
    fun onProtocolChanged(ecuType: EcuType, protocol: EcuProtocol?) {
        when (ecuType) {
            DASHBOARD -> dashboardProtocol = protocol
            ENGINE -> engineProtocol = protocol
            TRANSMISSION -> transmissionProtocol = protocol
            FWD -> fwdProtocol = protocol
            else -> {
            }
        }
        analytics.trackEvent(buildEvent("Settings.EcuProtocol") {
            put(ecuType.value, protocol?.value)
        })
    }

    fun onSaveClick() {
        confirmDeletePagesLiveData.call()
    }

    fun onAutoDefinitionClick() {
        startProtocolsDefinition(false)
    }

    fun onCancelProtocolsDefinitionClick() {
        cancelProtocolsDefinition()
        enableButtons()
        loadingLiveData.postValue(false)
    }

    /**
     * Protocols are written first, then pages are deleted and rebuilt, then the screen is
     * replaced, so the buttons are never re-enabled.
     */
    fun onDeletePagesConfirmed() {
        viewModelScope.launch(Dispatchers.IO) {
            disableButtons()
            preferences.setEcuTypeProtocol(
                    (DASHBOARD to dashboardProtocol),
                    (ENGINE to engineProtocol),
                    (TRANSMISSION to transmissionProtocol),
                    (FWD to fwdProtocol)
            )
            deleteAllPagesUseCase.invoke()
            loadCockpitPagesUseCase.invoke()
            notifier.showToast(R.string.ecu_protocols_definition_success)
            // The defined flag needs dashboard and engine protocols; transmission and FWD may stay
            // null.
            if (dashboardProtocol != null && engineProtocol != null) {
                preferences.setEcuProtocolsDefined(true)
            }
            router.newRootScreen(Cockpit)
        }
    }

    private fun disableButtons() {
        saveButtonEnableLiveData.postValue(false)
        autoDefinitionButtonEnableLiveData.postValue(false)
    }

    private fun enableButtons() {
        saveButtonEnableLiveData.postValue(true)
        autoDefinitionButtonEnableLiveData.postValue(true)
    }

    /**
     * Cancelling first means a second click or the first-run call replaces any detection already
     * running instead of running two.
     */
    private fun startProtocolsDefinition(fromFirstRun: Boolean) {
        cancelProtocolsDefinition()
        loadingLiveData.postValue(true)
        disableButtons()

        // Saves the detected protocols, then rebuilds the cockpit pages for them
        val single = ecuProtocolsDefinitionUseCase.invoke()
                .map { protocols ->
                    preferences.setEcuTypeProtocol(*(protocols.map { it.ecuType to it.protocol }.toTypedArray()))
                    // runBlocking makes the suspending use cases finish on the Rx io thread, so
                    // the Single succeeds only after the pages are rebuilt.
                    runBlocking { deleteAllPagesUseCase.invoke() }
                    runBlocking { loadCockpitPagesUseCase.invoke() }
                }

        // doOnSuccess sits before observeOn, so the defined flag is written on the io thread
        // before the main-thread handler runs.
        protocolsDefinitionDisposable = single
                .doOnSuccess { preferences.setEcuProtocolsDefined(true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            handleSuccessDefinitionProtocols(fromFirstRun)
                        }
                ) {
                    handleProtocolsDefinitionError(it, fromFirstRun)
                }

        // Sent when detection starts, not when it ends.
        analytics.trackEvent(buildEvent("Settings.onAutoProtocolsDefinitionClick") {
            put("FirstRun", fromFirstRun)
        })
    }

    /**
     * Reloading from preferences pushes the detected protocols to the LiveData; on first run, auto
     * connection is switched on in an IO coroutine before the cockpit opens.
     */
    private fun handleSuccessDefinitionProtocols(fromFirstRun: Boolean) {
        loadProtocols(false)
        enableButtons()
        loadingLiveData.postValue(false)

        notifier.showToast(R.string.ecu_protocols_definition_success)
        if (fromFirstRun) {
            viewModelScope.launch(Dispatchers.IO) {
                preferences.setAutoConnectionEnabled(true)
                router.newRootScreen(Cockpit)
            }
        } else {
            router.newRootScreen(Cockpit)
        }
    }

    /**
     * A missing connection type sends the user to connection type selection; any other error shows
     * a generic toast, then the error message when there is one, and is logged.
     */
    private fun handleProtocolsDefinitionError(error: Throwable, fromFirstRun: Boolean) {
        enableButtons()
        loadingLiveData.postValue(false)
        analytics.trackEvent(buildEvent("Settings.onAutoProtocolsDefinitionError") {
            put("FirstRun", fromFirstRun)
        })
        if (error is ConnectionTypeNotSelectedException) {
            notifier.showToast(R.string.error_need_select_connection_type)
            router.navigateTo(SelectConnectionType(false))
            analytics.trackEvent(buildErrorEvent(error, "ConnectionType"))
        } else {
            notifier.showToast(R.string.error_protocols_definition)
            error.message?.let(notifier::showToast)
            Timber.tag(TAG).e(error, "Failed to define ecu protocols")
            analytics.trackEvent(buildErrorEvent(error))
        }
    }

    /**
     * Does nothing when no detection is running; clearing the reference stops a second dispose of
     * the same subscription.
     */
    private fun cancelProtocolsDefinition() {
        protocolsDefinitionDisposable?.dispose()
        protocolsDefinitionDisposable = null
    }

}
