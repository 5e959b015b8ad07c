/*
 * Lists the log files kept in a "logs" folder under the given cache directory and publishes them
 * as UI items. Loading runs on the IO dispatcher, so results are handed to the UI with postValue.
 * The click handlers only navigate through the router. A tap sends the file and a long press opens
 * it, both by path.
 */
package ru.cyleno.vagcockpit.presentation.log.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.log.UiLogFileItem
import ru.cyleno.vagcockpit.navigation.screens.OpenFile
import ru.cyleno.vagcockpit.navigation.screens.SendFile
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.formattedSize
import ru.cyleno.vagcockpit.utils.lastModifyFormatted

@HiltViewModel
class LogFilesViewModel @Inject constructor(private val router: Router) : ViewModel() {

    companion object {
        private const val COMMANDS_PREFIX = "commands"
    }

    val itemsLiveData = MutableLiveData<List<UiItem>>()

    fun loadLogFiles(cacheDir: File?, portraitOrientation: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // listFiles returns null when the folder is missing or is not a directory, and orEmpty
            // turns that into an empty list instead of a crash.
            val logsFolder = File(cacheDir, "logs").listFiles().orEmpty()
            // Keeps non-empty regular files, and outside debug builds only those whose names
            // contain "commands". The files are sorted newest first, so files modified at 20 and
            // 10 come out in that order.
            val items = logsFolder
                .filter { it.isFile }
                // Non-debug builds only list command logs
                .filter { AppInfoProvider.getInstance().appInfo.isDebug || it.name.contains(COMMANDS_PREFIX) }
                .filter { it.length() > 0 }
                .sortedByDescending { it.lastModified() }
                .map { file -> UiLogFileItem(file.name, file.path, file.formattedSize, file.lastModifyFormatted) }
                .toMutableList<UiItem>()
            // In landscape a title row goes in at index 0, above the newest file, even when the
            // list is empty.
            if (!portraitOrientation) {
                items.add(0, TextUiItem(R.string.settings_log_files_title))
            }
            // This coroutine runs off the main thread, so postValue is needed here, because
            // setValue may only be called on the main thread.
            itemsLiveData.postValue(items)
        }
    }

    /**
     * Navigates to a send screen for this file.
     */
    fun onFileItemClick(item: UiLogFileItem) {
        router.navigateTo(SendFile(item.path))
    }

    /**
     * A long press opens the file instead of sending it.
     */
    fun onFileItemLongClick(item: UiLogFileItem) {
        router.navigateTo(OpenFile(item.path))
    }
}
