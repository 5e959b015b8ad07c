/*
 * Loads the ECUs that can be added, off the main thread, and publishes them for the screen, or
 * publishes a message when there are none. loadEcuList asks EcuRepository for either every ECU or
 * one filtered by the selected platform and type. It keeps only those using the protocol stored
 * for that type, maps them to UI items and posts the result to ecuLiveData or
 * emptyEcuListLiveData. The router handlers move on to the metrics screen for a chosen ECU, or
 * reopen this list in the unfiltered mode.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiAvailableEcu
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.screens.AvailableEcuList
import ru.cyleno.vagcockpit.navigation.screens.MetricsList
import ru.cyleno.vagcockpit.presentation.ecu.metrics.MetricsListMode
import ru.cyleno.vagcockpit.utils.Notifier
import ru.cyleno.vagcockpit.utils.ResourcesProvider
import timber.log.Timber

@HiltViewModel
class AvailableEcuListViewModel @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val router: Router,
    private val notifier: Notifier,
    private val preferences: AppPreferences,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    companion object {
        private const val TAG = "AvailableEcuListViewModel"
    }

    val ecuLiveData = MutableLiveData<List<UiItem>>()
    val emptyEcuListLiveData = MutableLiveData<String>()

    /**
     * Runs on Dispatchers.IO, so results go out through postValue. A failure posts to neither
     * LiveData and only shows a toast and writes a log entry.
     */
    fun loadEcuList(ecuTypeFilter: String?, portraitOrientation: Boolean, viewAllEcu: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var ecuResponses = if (viewAllEcu) {
                    ecuRepository.loadAllAvailableEcu(
                        forceUpdate = false,
                        ignoreSelectedPlatform = true,
                        ignoreSelectedEngineType = true,
                        filterEcuType = null
                    )
                } else {
                    // Filtered mode keeps the selected platform; the selected engine type filters
                    // only when the filter resolves to ENGINE.
                    ecuRepository.loadAllAvailableEcu(
                        forceUpdate = false,
                        ignoreSelectedPlatform = false,
                        ignoreSelectedEngineType = EcuType.fromValue(ecuTypeFilter) != EcuType.ENGINE,
                        filterEcuType = ecuTypeFilter
                    )
                }
                // Applies only when a type filter is given. Responses whose raw protocol differs
                // from the protocol stored in preferences for that type are dropped, even in
                // view-all mode.
                if (ecuTypeFilter.isNullOrEmpty().not()) {
                    val ecuTypeProtocol = preferences.getEcuTypeProtocol(
                        ecuType = EcuType.fromValue(ecuTypeFilter)
                    )
                    ecuResponses = ecuResponses.filter { response -> response.protocol == ecuTypeProtocol }
                }
                // Responses without an id are skipped. Missing text fields become empty strings,
                // and a missing protocol becomes UDS only after the protocol filter above has run.
                val ecuList = ecuResponses.mapNotNull { response ->
                    response.id?.let { id ->
                        UiAvailableEcu(
                            id = id,
                            type = response.type ?: "",
                            name = response.name ?: "",
                            description = response.description ?: "",
                            protocol = response.protocol ?: EcuProtocol.UDS,
                            platform = response.platform
                        )
                    }
                }
                val items = ecuList.toMutableList<UiItem>()
                // An empty list means nothing matched after filtering. The mask string gets the
                // car platform as an argument only when one is stored.
                if (items.isEmpty()) {
                    val carPlatform = preferences.carPlatform
                    val stringMask = if (carPlatform.isNullOrEmpty()) {
                        resourcesProvider.getString(R.string.available_ecu_list_empty_mask)
                    } else {
                        resourcesProvider.getString(R.string.available_ecu_list_empty_mask, carPlatform)
                    }
                    emptyEcuListLiveData.postValue(stringMask)
                } else {
                    // In landscape the list starts with a title row at index 0. This header is
                    // added only when at least one ECU is present.
                    if (portraitOrientation.not()) {
                        items.add(0, TextUiItem(R.string.available_ecu_title))
                    }
                    ecuLiveData.postValue(items)
                }
            } catch (e: Exception) {
                notifier.showToast(R.string.error_load_ecu_list)
                Timber.tag(TAG).e(e, "Failed load ecu list")
            }
        }
    }

    fun onEcuSelected(ecu: UiAvailableEcu) {
        // Opens the metrics list in ADD mode for the chosen ECU id, with null as the second
        // argument.
        router.navigateTo(
            MetricsList(
                ecu.id,
                null,
                MetricsListMode.ADD
            )
        )
    }

    fun onManualSelectEcuClick() {
        // Replaces this screen rather than stacking a new one. With viewAllEcu = true, loadEcuList
        // ignores both the selected platform and the selected engine type.
        router.replaceScreen(AvailableEcuList(addPage = true, viewAllEcu = true))
    }

}
