/*
 * Backs the screen where the user picks the car's ECU platform. loadPlatforms reads the platform
 * list from the repository on an IO coroutine and marks the entry saved in preferences as
 * selected. It then posts the UI items to itemsLiveData, adding a title row at the top in
 * landscape. onPlatformClick saves the choice, sends an analytics event and navigates in one of
 * three ways: to the ECU list when adding a page, back when not in first-run mode, or on through
 * the first-run setup chain. isFirstRun only takes the caller's flag once loadPlatforms has run.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.analytics.Analytics
import ru.cyleno.vagcockpit.analytics.buildEvent
import ru.cyleno.vagcockpit.data.local.prefs.AppPreferences
import ru.cyleno.vagcockpit.domain.repository.EcuRepository
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.ecu.UiEcuPlatform
import ru.cyleno.vagcockpit.navigation.screens.AvailableEcuList
import ru.cyleno.vagcockpit.navigation.screens.ProtocolsDefinition
import ru.cyleno.vagcockpit.navigation.screens.SelectConnectionType
import ru.cyleno.vagcockpit.navigation.screens.SelectEngineType
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import timber.log.Timber

/**
 * Вью модель выбора платформы МЭ автомобиля.
 */
@HiltViewModel
class SelectPlatformViewModel @Inject constructor(
    private val ecuRepository: EcuRepository,
    private val preferences: AppPreferences,
    private val router: Router,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Set by loadPlatforms and read by onPlatformClick and the analytics event; it stays false
     * until a load happens, so earlier clicks take the non-first-run path.
     */
    private var isFirstRun = false
    val itemsLiveData = MutableLiveData<List<UiItem>>()

    /**
     * Первичная загрузка и отображение списка доступных платформ для выбора.
     *
     * @param firstRun признак выполняемого первого запуска приложения
     * @param isPortraitOrientation признак портретной ориентации экрана
     */
    fun loadPlatforms(firstRun: Boolean, isPortraitOrientation: Boolean) {
        isFirstRun = firstRun
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val platforms = ecuRepository.loadAvailablePlatforms()
                val savedPlatform = preferences.carPlatform
                // Selection compares the raw platform string with the saved one, so the display
                // title has no effect on which item is checked; if nothing is saved or nothing
                // matches, no item is selected.
                val items = platforms
                    .map { platform ->
                        UiEcuPlatform(
                            platform = platform,
                            platformTitle = convertPlatformTitle(platform),
                            selected = platform == savedPlatform
                        )
                    }
                    .toMutableList<UiItem>()
                // In landscape the title is shown as the first list row, so three platforms give
                // four items with the title at index 0.
                if (!isPortraitOrientation) {
                    items.add(0, TextUiItem(textId = R.string.select_platform_title))
                }
                itemsLiveData.postValue(items)
            } catch (e: Exception) {
                // Failures are only logged; itemsLiveData keeps its previous value, which on the
                // first load means no list is posted at all.
                Timber.tag(TAG).e(e, "Failed to load platforms")
            }
        }
    }

    /**
     * Обработка выбора платформы МЭ автомобиля.
     *
     * @param item выбранный пользователем УИ запись
     * @param addPage признак перехода к списку доступных МЭ
     */
    fun onPlatformClick(item: UiEcuPlatform, addPage: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The platform is stored before the event is sent and before any navigation starts.
            preferences.updateCarPlatform(item.platform)
            analytics.trackEvent(
                buildEvent(SELECT_PLATFORM_EVENT_NAME) {
                    put(SELECTED_PLATFORM_PARAM_NAME, item.platform)
                    put("FirstRun", isFirstRun)
                }
            )
            // addPage takes priority over the first-run flag.
            if (addPage) {
                router.navigateTo(screen = AvailableEcuList(addPage = true))
            } else {
                if (isFirstRun) {
                    goNextFromFirstRun()
                } else {
                    router.exit()
                }
            }
        }
    }

    /**
     * Переход к следующему шагу первичной настройки либо на главный экран.
     */
    private fun goNextFromFirstRun() {
        // Checks run in order: engine type, then connection type, then protocols. The first
        // missing setting replaces this screen with its setup screen and stops. Only when all
        // three are set does the cockpit become the new root screen.
        val engineType = preferences.getEngineType()
        if (engineType == null) {
            router.replaceScreen(screen = SelectEngineType(true))
            return
        }
        val connectionType = preferences.getConnectionType()
        if (connectionType == null) {
            router.replaceScreen(screen = SelectConnectionType(true))
            return
        }
        val isProtocolsDefined = preferences.isEcuProtocolsDefined
        if (!isProtocolsDefined) {
            router.replaceScreen(screen = ProtocolsDefinition(true))
            return
        }
        router.newRootScreen(
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    CockpitFragment::class.java.newInstance()
            }
        )
    }

    /**
     * Конвертация наименования платформы МЭ для отображения.
     *
     * @param platform наименование платформы МЭ
     */
    private fun convertPlatformTitle(platform: String): String {
        return when {
            // Any name starting with the prefix is shown as the combined title, so "PQ35" displays
            // as "PQ25 / PQ35 / PQ46". Other names are shown unchanged.
            platform.startsWith(PQ_PLATFORM) -> "PQ25 / PQ35 / PQ46"
            else -> platform
        }
    }

    /**
     * The log tag, the platform prefix, and the analytics event and parameter names.
     */
    companion object {
        private const val TAG = "SelectPlatformViewModel"
        private const val PQ_PLATFORM = "PQ"
        private const val SELECT_PLATFORM_EVENT_NAME = "SelectPlatform"
        private const val SELECTED_PLATFORM_PARAM_NAME = "Platform"
    }

}
