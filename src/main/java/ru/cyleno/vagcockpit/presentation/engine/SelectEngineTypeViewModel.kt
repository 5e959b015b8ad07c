/*
 * Lets the user choose an engine type, stores it in preferences and moves on to the next screen.
 * loadEngineType must run first, because it sets the fromFirstRun flag that onEngineTypeSelect
 * reads and posts the stored type to observers. On first run, a selection is tracked, saved and
 * replaced by the connection-type screen. Otherwise the selection is posted for confirmation:
 * confirming saves it, deletes pages and exits, while cancelling reloads the stored type.
 */
package ru.cyleno.vagcockpit.presentation.engine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.usecase.pages.DeletePagesForEngineUseCase
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.utils.livedata.SingleLiveEvent

@HiltViewModel
class SelectEngineTypeViewModel @Inject constructor(
    private val preferences: AppPreferences,
    private val router: Router,
    private val deletePagesForEngineUseCase: DeletePagesForEngineUseCase,
    private val analytics: Analytics
) : ViewModel() {

    private companion object {
        const val SELECTED_ENGINE_TYPE_PARAM_NAME = "EngineType"
        const val SELECT_ENGINE_TYPE_EVENT_NAME = "SelectEngineType"
    }

    /**
     * Starts as false, so a selection made before loadEngineType is routed through confirmation.
     */
    private var fromFirstRun = false

    val engineTypeLiveData = MutableLiveData<EngineType?>(null)
    val confirmDeleteEnginePagesLiveData = SingleLiveEvent<EngineType>()

    fun loadEngineType(fromFirstRun: Boolean) {
        this.fromFirstRun = fromFirstRun
        // Reads preferences on the IO dispatcher and uses postValue, because setValue may only be
        // called from the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            engineTypeLiveData.postValue(preferences.getEngineType())
        }
    }

    fun onEngineTypeSelect(type: EngineType) {
        viewModelScope.launch {
            if (!fromFirstRun) {
                confirmDeleteEnginePagesLiveData.postValue(type)
            } else {
                analytics.trackEvent(
                    buildEvent(
                        name = SELECT_ENGINE_TYPE_EVENT_NAME,
                    ) {
                        put(SELECTED_ENGINE_TYPE_PARAM_NAME, type.value)
                        put("FirstRun", true)
                    }
                )
                preferences.updateEngineType(type)
                router.replaceScreen(SelectConnectionType(true))
            }
        }
    }

    fun onEngineTypeChangeCancel() {
        // Re-posting the stored type reverts the UI's unconfirmed pick. Passing false keeps the
        // flag unchanged, since confirmation is only requested when the flag is false.
        loadEngineType(false)
    }

    fun onEngineTypeChangeConfirmed(type: EngineType) {
        viewModelScope.launch {
            analytics.trackEvent(
                buildEvent(
                    name = SELECT_ENGINE_TYPE_EVENT_NAME,
                ) {
                    put(SELECTED_ENGINE_TYPE_PARAM_NAME, type.value)
                    put("FirstRun", false)
                }
            )
            preferences.updateEngineType(type)
            // Runs after the new type is saved and before exit, so pages are deleted while this
            // screen is still active.
            deletePagesForEngineUseCase()
            router.exit()
        }
    }
}
