/*
 * Decides what happens when the user asks to add a page. If no car platform is saved, it routes to
 * platform selection. If the ECU protocols are not defined, it shows a toast and routes to
 * protocol definition. Otherwise it loads the ECU types on the IO dispatcher and posts them for
 * the fragment's dialog. The fragment's choice comes back through onEcuTypeSelected, which opens
 * either the ECU list filtered by the chosen type or the manual path. The manual path checks the
 * platform again and is also taken directly when the type list is empty.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.navigation.screens.AvailableEcuList
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.navigation.screens.SelectPlatform
import ru.cyleno.vagcockpit.utils.Notifier
import timber.log.Timber

@HiltViewModel
class AddEcuPageViewModel @Inject constructor(
    private val router: Router,
    private val appPreferences: AppPreferences,
    private val ecuRepository: EcuRepository,
    private val notifier: Notifier
) : ViewModel() {

    /**
     * Written from background coroutines with postValue, and observed by the fragment to open the
     * selection dialog.
     */
    val ecuTypesLiveData = MutableLiveData<List<EcuType>>()

    fun onAddPageClick() {
        viewModelScope.launch(Dispatchers.IO) {
            if (appPreferences.carPlatform.isNullOrEmpty()) {
                // Uses addPage = false, while the manual path below uses addPage = true for the
                // same screen.
                router.navigateTo(SelectPlatform(addPage = false))
            } else if (appPreferences.isEcuProtocolsDefined) {
                loadEcuTypes()
            } else {
                notifier.showToast(R.string.error_need_define_protocols)
                router.navigateTo(ProtocolsDefinition())
            }
        }
    }

    fun onEcuTypeSelected(items: List<String>, types: List<EcuType>, selectedPosition: Int) {
        // Assumes items has exactly one more entry than types. With three types, lastIndex is 3,
        // so position 3 goes to manual selection and positions 0 to 2 index types.
        if (selectedPosition == items.lastIndex) {
            // Select manually
            onSelectManuallyClick()
        } else {
            // Continue select
            router.navigateTo(AvailableEcuList(true, types[selectedPosition].value))
        }
    }

    /**
     * Goes to platform selection if no platform is saved, otherwise to the unfiltered ECU list.
     * Any navigation error is only logged.
     */
    private fun onSelectManuallyClick() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                router.navigateTo(
                    if (appPreferences.carPlatform.isNullOrEmpty()) SelectPlatform(addPage = true)
                    else AvailableEcuList(true)
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed navigate to next screen")
            }
        }
    }

    private fun loadEcuTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ecuTypes = ecuRepository.loadAvailableEcuTypes(false)
                // Если нет типов доступных ЭБУ, переходим сразу в экран ручного выбора
                if (ecuTypes.isEmpty()) {
                    // Starts its own coroutine, so this branch posts nothing and no dialog is
                    // shown.
                    onSelectManuallyClick()
                } else {
                    ecuTypesLiveData.postValue(ecuTypes.toList())
                }
            } catch (e: Exception) {
                // On failure nothing is posted, so the dialog never opens and the user gets no
                // feedback.
                Timber.tag(TAG).e(e, "Failed to load ecu types")
            }
        }
    }

    companion object {
        private const val TAG = "AddEcuPageViewModel"
    }
}
