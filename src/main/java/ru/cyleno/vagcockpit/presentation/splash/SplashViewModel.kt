/*
 * Decides how the splash screen leaves. If the OBD service already reports an ECU connection, it
 * goes straight to the cockpit. Otherwise, on the IO dispatcher, it refreshes ECU and metrics,
 * loads cockpit pages and marks the first run as done, then fires the one-shot event that makes
 * the fragment animate. The fragment calls back onAnimationEnd, which opens the cockpit.
 */
package ru.cyleno.vagcockpit.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.ObdServiceBridge
import ru.cyleno.vagcockpit.domain.usecase.RefreshEcuAndMetricsUseCase
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase
import ru.cyleno.vagcockpit.models.connection.ObdServiceState
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent
import timber.log.Timber

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val router: Router,
    private val notifier: Notifier,
    private val loadCockpitPagesUseCase: LoadCockpitPagesUseCase,
    private val preferences: AppPreferences,
    private val refreshEcuAndMetricsUseCase: RefreshEcuAndMetricsUseCase,
    private val obdServiceBridge: ObdServiceBridge,
) : ViewModel() {

    val startAnimationLiveData = SingleLiveEvent<Unit>()

    fun start() {
        // Если сервис уже подключён к ECU — splash сразу переходит на кокпит
        // без обновления ECU и страниц.
        if (obdServiceBridge.lastKnownState is ObdServiceState.ConnectedToEcu) {
            // This path emits no animation event, so the fragment never runs its reveal.
            onAnimationEnd()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Refresh failures of any Throwable are only logged, so page loading still runs
                // without fresh metrics.
                try {
                    refreshEcuAndMetricsUseCase()
                } catch (e: Throwable) {
                    Timber.tag(TAG).e(e, "Failed to refresh metrics")
                }
                loadCockpitPagesUseCase()
                preferences.setNoFirstRun()
                startAnimationLiveData.call()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed update ecu list")
                notifier.showToast(R.string.error_update_ecu_list)
                startAnimationLiveData.call()
            }
        }
    }

    fun onAnimationEnd() {
        // newRootScreen replaces the navigation stack, so Back does not return to the splash.
        router.newRootScreen(FragmentScreen { CockpitFragment() })
    }

    private companion object {
        const val TAG = "SplashViewModel"
    }
}
