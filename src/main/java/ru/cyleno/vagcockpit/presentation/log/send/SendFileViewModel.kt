/*
 * Backs a screen that sends a log file with car details to a remote service. On creation it loads
 * the last-entered car, description and contact from preferences into LiveData. A send click
 * checks the four text fields, then uploads the file and the fields as a multipart request on the
 * IO dispatcher. On success it saves the entered values, shows a toast and leaves the screen; any
 * exception goes to a handler that clears loading and shows a generic error.
 */
package ru.cyleno.vagcockpit.presentation.log.send

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.github.terrakok.cicerone.Router

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.data.remote.VagmcService
import ru.cyleno.vagcockpit.utils.Notifier

import timber.log.Timber

@HiltViewModel
class SendFileViewModel @Inject constructor(
    private val router: Router,
    private val notifier: Notifier,
    private val vagmcService: VagmcService,
    private val preferences: AppPreferences
) : ViewModel() {

    private companion object {
        const val TAG = "SendFileViewModel"
    }

    /**
     * True from the start of a send until it succeeds or fails; postValue lets background threads
     * update it.
     */
    val loadingLiveData = MutableLiveData(false)

    /**
     * Each saved-value field stays null until loadSavedData posts what preferences returned.
     */
    val savedCarLiveData = MutableLiveData<String?>(null)

    val savedCarDescriptionLiveData = MutableLiveData<String?>(null)

    val savedContactLiveData = MutableLiveData<String?>(null)

    private val compositeDisposable = CompositeDisposable()

    init {
        loadSavedData()
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Fields are checked in order car, description, contact, issue, and only the first blank one
     * gets a toast; e.g. car "Golf" with a blank description shows error_empty_car_description and
     * contact is never checked.
     */
    fun onSendClick(
        car: String?,
        carDescription: String?,
        contact: String?,
        issue: String?,
        filePath: String
    ) {
        if (car.isNullOrBlank()) {
            notifier.showToast(R.string.error_empty_car)
            return
        }
        if (carDescription.isNullOrBlank()) {
            notifier.showToast(R.string.error_empty_car_description)
            return
        }
        if (contact.isNullOrBlank()) {
            notifier.showToast(R.string.error_empty_contact)
            return
        }
        if (issue.isNullOrBlank()) {
            notifier.showToast(R.string.error_empty_issue)
            return
        }
        sendFile(car, carDescription, contact, issue, filePath)
    }

    private fun sendFile(
        car: String,
        carDescription: String,
        contact: String,
        issue: String,
        filePath: String
    ) {
        loadingLiveData.postValue(true)
        // Catches any exception thrown inside the launched block, including from the upload, so
        // the preferences updates and router.exit are skipped and the user stays on the screen.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            loadingLiveData.postValue(false)
            Timber.tag(TAG).e(throwable, "Failed send log files")
            notifier.showToast(R.string.error_undefined)
        }
        viewModelScope.launch(exceptionHandler) {
            // Both reading the file and the network call block, so they run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val file = File(filePath)
                val requestFile =
                    file.asRequestBody("text/plain".toMediaType())
                // Sent under form field "log_data" with the file's own name and a text/plain type.
                val logFilePart =
                    MultipartBody.Part.createFormData("log_data", file.name, requestFile)
                val carInfo = mapOf(
                    "car_brand" to car,
                    "car_model" to carDescription,
                    "engine" to "",
                    "issue" to issue,
                    "contact" to contact
                )
                vagmcService.sendLogFile(logFilePart, carInfo)
                // Values are saved only after sendLogFile returns without throwing, so a failed
                // send keeps the previously saved values.
                preferences.updateSendFileCarInfo(car)
                preferences.updateSendFileCarDescription(carDescription)
                preferences.updateSendFileContact(contact)
                loadingLiveData.postValue(false)
                notifier.showToast(R.string.send_log_file_success)
                router.exit()
            }
        }
    }

    private fun loadSavedData() {
        // Reads all three saved values in one coroutine on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            savedCarLiveData.postValue(preferences.loadSendFileCarInfo())
            savedCarDescriptionLiveData.postValue(preferences.loadSendFileCarDescription())
            savedContactLiveData.postValue(preferences.loadSendFileContact())
        }
    }
}
