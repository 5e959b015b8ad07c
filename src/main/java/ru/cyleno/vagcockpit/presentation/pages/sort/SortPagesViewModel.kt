/*
 * Backs a page-reordering screen. loadPages fetches cockpit pages, drops those without an ECU id,
 * looks up each page's metrics and publishes sorting items through itemsLiveData. onSaveClick
 * takes the items the screen hands back, turns them into position changes and writes only the
 * pages that moved, on the IO dispatcher. It then replaces the navigation stack with a fresh
 * CockpitFragment. Both coroutines run in viewModelScope and log failures through their handlers.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.cyleno.vagcockpit.domain.repository.CockpitPagesRepository
import ru.cyleno.vagcockpit.domain.usecase.pages.LoadCockpitPagesUseCase
import ru.cyleno.vagcockpit.models.adapter.pages.UiPageSortingItem
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.metrics.Metric
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SortPagesViewModel @Inject constructor(
    private val pagesRepository: CockpitPagesRepository,
    private val loadCockpitPagesUseCase: LoadCockpitPagesUseCase,
    private val router: Router
) : ViewModel() {

    companion object {
        private const val TAG = "SortPagesViewModel"
    }

    /**
     * Pairs a page with its metrics so the second mapping step can build items without another
     * repository call.
     */
    private class PageInfo(
        val page: CockpitPage,
        val metrics: List<Metric>
    )

    /**
     * Filled with postValue once loading finishes, so observers receive the whole list at once.
     */
    val itemsLiveData = MutableLiveData<List<UiPageSortingItem>>()

    fun loadPages() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            Timber.tag(TAG).e(error, "Failed load pages for ordering")
        }

        viewModelScope.launch(coroutineExceptionHandler) {
            val cockpitPages = loadCockpitPagesUseCase.invoke()
            // Pages with a null ecuId are skipped, which keeps the !! below from throwing; such
            // pages never appear in the sorting list.
            val infoList = cockpitPages.filter { it.ecuId != null }.map {
                val metrics = pagesRepository.getMetricsForEcuIdAndPosition(
                    it.ecuId!!,
                    it.position
                )
                PageInfo(it, metrics)
            }
            val items = infoList.map {
                // Each metric becomes its own bullet line, e.g. two metrics give "· A\n· B"; a
                // page with no metrics gets an empty string.
                val metrics = it.metrics.joinToString(separator = "\n") {
                    "\u00b7 ${it.metricName}"
                }
                // The current position is also passed as the item's starting new position, so an
                // untouched item counts as unchanged.
                UiPageSortingItem(it.page, metrics, it.page.position)
            }
            itemsLiveData.postValue(items)
        }
    }

    fun onSaveClick(pageItems: List<UiPageSortingItem>) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            Timber.tag(TAG).e(error, "Failed update page positions")
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            val updatePages = pageItems.map {
                CockpitPageInfo(it.page.ecuId!!, it.page.position, it.newPosition)
            }.filter {
                it.position != it.newPosition
            }
            withContext(Dispatchers.IO) {
                pagesRepository.updatePages(updatePages)
            }
            // newRootScreen clears the back stack, so pressing back from the cockpit does not
            // return to this screen.
            router.newRootScreen(object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = CockpitFragment::class.java.newInstance()
                    val arguments = arrayOf<Pair<String, Any?>>()
                    if (arguments.isNotEmpty()) {
                        fragment.arguments = bundleOf(*arguments)
                    }
                    return fragment
                }
            })
        }
    }
}
