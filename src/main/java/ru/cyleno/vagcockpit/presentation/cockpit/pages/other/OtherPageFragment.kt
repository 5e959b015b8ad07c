/*
 * Shows one cockpit page as a grid of metric tiles for a single ECU and forwards tile clicks, drag
 * moves and add requests to OtherPageViewModel. The ECU id and page position stored by newInstance
 * are passed to the view model on every resume, and the view model is paused before the fragment
 * pauses. Three adapter delegates are registered before the RecyclerView gets its layout manager
 * and adapter. The lazily built ItemTouchHelper is shared by the long-click handler and the list,
 * and LiveData observers fill the items, the ECU name and a drag tutorial on the first tile.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.other

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.erkutaras.showcaseview.ShowcaseManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentOtherPageBinding
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.presentation.cockpit.CockpitFragment
import ru.cyleno.vagcockpit.utils.app.AppInfoProvider
import ru.cyleno.vagcockpit.utils.fragment.getArgInt
import ru.cyleno.vagcockpit.utils.fragment.requireArgInt

@AndroidEntryPoint
class OtherPageFragment :
    Hilt_OtherPageFragment<FragmentOtherPageBinding>(R.layout.fragment_other_page) {

    /**
     * Argument keys that newInstance writes into the bundle and the lifecycle and click code read
     * back.
     */
    private object Args {
        const val ARG_ECU_TYPE = "arg_ecu_type"
        const val ARG_ECU_ID = "arg_ecu_id"
        const val ARG_PAGE_POSITION = "arg_page_position"
    }

    override val screenName: String = SCREEN_NAME

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    private val viewModel by viewModels<OtherPageViewModel>()

    override fun createViewBinding(view: View): FragmentOtherPageBinding {
        return FragmentOtherPageBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // The ECU id uses getArgInt because newInstance accepts a null id, while the page position
        // is always written and therefore required.
        viewModel.onResume(getArgInt(Args.ARG_ECU_ID), requireArgInt(Args.ARG_PAGE_POSITION))
    }

    override fun onPause() {
        // The view model is paused before super.onPause, so its work stops while the fragment is
        // still in its resumed state.
        viewModel.onPause()
        super.onPause()
    }

    private fun setupViews() {
        // The multi-window check is a lambda evaluated on each call and falls back to false when
        // the fragment has no activity; a long click starts a drag through the same
        // ItemTouchHelper attached below.
        itemsAdapter.addDelegates(
            metricDelegate(
                isInMultiWindowMode = { activity?.isInMultiWindowMode ?: false },
                onMetricClick = {},
                onMetricLongClick = { itemTouchHelper.startDrag(it) },
                onMetricSettingsClick = { viewModel.onMetricSettingsClick(it) }
            ),
            addMetricDelegate(
                onAddMetricClick = {
                    viewModel.onAddMetricClick(
                        ecuId = getArgInt(Args.ARG_ECU_ID),
                        pagePosition = requireArgInt(Args.ARG_PAGE_POSITION)
                    )
                }
            ),
            oilLevelMetricDelegate()
        )

        binding.rvMetrics.run {
            itemTouchHelper.attachToRecyclerView(this)
            // Lets the parent react when a touch begins in this list; nothing is called if the
            // parent is not a CockpitFragment.
            onTouchDown = {
                (parentFragment as? CockpitFragment)?.onTouchChildRecycler()
            }
            // Columns depend on orientation when the view is set up, for example portrait gives 2
            // tiles per row and landscape 4.
            layoutManager = GridLayoutManager(
                context,
                getSpanCount(),
                GridLayoutManager.VERTICAL,
                false
            )
            adapter = itemsAdapter
        }
    }

    /**
     * Reports drag start and end and each from/to move to the view model.
     */
    private val itemTouchCallback: ItemTouchHelper.Callback by lazy {
        MetricTouchCallback(
            onDragStateChanged = { viewModel.onMetricDragStateChanged(it) },
            onItemMoved = { from, to -> viewModel.onMetricDragged(from, to) },
        )
    }

    private val itemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }

    private fun observeLiveData() {
        // The first item list received also hides the loading indicator.
        observe(viewModel.itemsLiveData, consumer = {
            binding.loading.visibility = View.GONE
            itemsAdapter.items = it
        })
        observe(viewModel.ecuNameLiveData) {
            binding.txtEcuName.text = it
        }
        observe(viewModel.showMetricsDragOnboarding, consumer = {
            showMetricsDragOnboarding()
        })
    }

    private fun getSpanCount(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            VERTICAL_SPAN_COUNT
        } else {
            HORIZONTAL_SPAN_COUNT
        }
    }

    private fun showMetricsDragOnboarding() {
        // Uses the nullable binding and returns quietly when the view is gone or the first tile is
        // not laid out yet, in which case no tutorial appears.
        val holder = nullableBinding?.rvMetrics?.findViewHolderForAdapterPosition(0) ?: return

        // The key names this tutorial for the showcase library, developer mode follows the debug
        // flag, and only the cancel button is shown.
        ShowcaseManager.Builder()
            .context(requireActivity())
            .key(ONBOARDING_METRICS_DRAG_KEY)
            .view(holder.itemView)
            .developerMode(AppInfoProvider.getInstance().appInfo.isDebug)
            .descriptionTitle(getString(R.string.onboarding_metrics_drag_title))
            .descriptionText(getString(R.string.onboarding_metrics_drag_text))
            .buttonText(getString(android.R.string.ok))
            .buttonVisibility(false)
            .cancelButtonVisibility(true)
            .circle()
            .alphaBackground(220)
            .add()
            .build()
            .show()
    }

    companion object {

        private const val ONBOARDING_METRICS_DRAG_KEY = "onboarding_metrics_drag"

        private const val HORIZONTAL_SPAN_COUNT = 4
        private const val VERTICAL_SPAN_COUNT = 2

        private const val SCREEN_NAME = "RuntimeMetricsPage"

        /**
         * Stores the ECU type's value, the possibly null ECU id and the page position in the
         * fragment arguments.
         */
        fun newInstance(
            ecuType: EcuType,
            ecuId: Int?,
            pagePosition: Int
        ): Fragment {
            return OtherPageFragment().apply {
                arguments = bundleOf(
                    Args.ARG_ECU_TYPE to ecuType.value,
                    Args.ARG_ECU_ID to ecuId,
                    Args.ARG_PAGE_POSITION to pagePosition,
                )
            }
        }
    }
}
