/*
 * Runs the ECU interrogation use case in viewModelScope, exposes a loading flag to the screen,
 * reports the outcome with a toast and leaves the screen once the work ends.
 */
package ru.cyleno.vagcockpit.presentation.ecu.interrogation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.domain.usecase.ecu.EcuInterrogationUseCase
import ru.cyleno.vagcockpit.utils.Notifier

@HiltViewModel
class InterrogationEcuViewModel @Inject constructor(
    private val interrogationUseCase: EcuInterrogationUseCase,
    private val router: Router,
    private val notifier: Notifier
) : ViewModel() {

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun onStartProcedureClick() {
        // Raised before launching, so the indicator appears at once; postValue is used because the
        // completion callback may run off the main thread.
        loadingLiveData.postValue(true)

        // The completion handler below leaves the screen, so the failure path only reports the error
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            loadingLiveData.postValue(false)
            notifier.showToast(R.string.interrogation_failed)
        }

        viewModelScope.launch(exceptionHandler) {
            interrogationUseCase()
            notifier.showToast(R.string.interrogation_success)
        }.invokeOnCompletion {
            loadingLiveData.postValue(false)
            router.exit()
        }
    }
}
