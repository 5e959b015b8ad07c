/*
 * Shows a grid of the metrics of one ECU, reading the ECU id, an optional cockpit page position
 * and a MetricsListMode from fragment arguments that newInstance builds. All loading, saving and
 * page deletion is done by MetricsListViewModel with those same arguments. Its LiveData feeds the
 * list adapter and the toolbar title and image, and can ask for a delete confirmation dialog.
 * Layout orientation picks one column in portrait and two otherwise.
 */
package ru.cyleno.vagcockpit.presentation.ecu.metrics

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentMetricsListBinding
import ru.cyleno.vagcockpit.models.ui.EcuUiInfo
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.utils.fragment.getArgInt
import ru.cyleno.vagcockpit.utils.fragment.requireArgInt
import ru.cyleno.vagcockpit.utils.isPortraitOrientation
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class MetricsListFragment : Hilt_MetricsListFragment<FragmentMetricsListBinding>(R.layout.fragment_metrics_list) {

    private val viewModel: MetricsListViewModel by viewModels()

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    override val screenName = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentMetricsListBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeLiveData()
        // Both save views are nullable in the binding, so only the one present in the current
        // layout gets the listener; either one leads to the same save call.
        binding.verticalToolbar?.setOnBottomButtonClickListener { onSaveClick() }
        binding.btnSave?.onClick { onSaveClick() }
    }

    private fun onSaveClick() {
        // The ECU id must be in the arguments, but the page position may be absent, since
        // newInstance accepts a null position.
        viewModel.onSaveClick(requireArgInt(ARG_ECU_ID), getArgInt(ARG_COCKPIT_PAGE_POSITION))
    }

    private fun setupRecyclerView() {
        // Each metric row reports its state changes to the view model, which later uses them when
        // saving.
        itemsAdapter.addDelegates(ecuMetricDelegate { viewModel.onMetricStateChanged(it) })
        binding.rvEcuMetrics.apply {
            val spanCount = getSpanCount(this)
            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // An item fills the whole row unless it asks for less; with two spans, an
                        // item reporting 1 takes half a row, and a missing item takes both spans.
                        return itemsAdapter.getItem(position)?.getSpanSize(spanCount) ?: spanCount
                    }
                }
            }
            adapter = itemsAdapter
        }
    }

    private fun observeLiveData() {
        // The typed getSerializable overload is only available from API 33
        @Suppress("DEPRECATION")
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_EDIT_MODE, MetricsListMode::class.java)
        } else {
            requireArguments().getSerializable(ARG_EDIT_MODE)
        }
        // requireNotNull throws if the mode argument is missing, so the fragment must be created
        // through newInstance.
        viewModel.loadMetrics(
            id = requireArgInt(ARG_ECU_ID),
            pagePosition = getArgInt(ARG_COCKPIT_PAGE_POSITION),
            mode = requireNotNull(serializable) as MetricsListMode,
            isPortraitOrientation = binding.root.isPortraitOrientation()
        )
        observe(viewModel.itemsLiveData) { itemsAdapter.setItems(it) }
        observe(viewModel.ecuUiInfoLiveData) { updateEcuInfo(it) }
        // Deletion is only requested here; the page is removed only after the user confirms the
        // dialog.
        observe(viewModel.deletePageLiveData) { showDeletePageConfirmation() }
    }

    private fun updateEcuInfo(ecuInfo: EcuUiInfo) = with(binding) {
        toolbar?.setTitle(ecuInfo.titleId)
        ivEcu?.setImageResource(ecuInfo.imageId)
    }

    private fun showDeletePageConfirmation() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setMessage(R.string.metrics_page_delete_confirmation)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Uses the same ECU id and page position as saving, so the view model knows which
                // page to delete.
                viewModel.onDeletePageClick(requireArgInt(ARG_ECU_ID), getArgInt(ARG_COCKPIT_PAGE_POSITION))
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Portrait gives 1 column, any other orientation gives 2, and getSpanSize in the grid uses
     * this value.
     */
    private fun getSpanCount(view: View) = when {
        view.isPortraitOrientation() -> 1
        else -> 2
    }

    companion object {
        private const val SCREEN_NAME = "MetricsList"
        private const val ARG_ECU_ID = "ecu_id"
        private const val ARG_COCKPIT_PAGE_POSITION = "cockpit_page_position"
        private const val ARG_EDIT_MODE = "edit_mode"

        fun newInstance(ecuId: Int, pagePosition: Int?, mode: MetricsListMode) = MetricsListFragment().apply {
            // The mode is stored as a Serializable enum and read back with getSerializable when
            // loading.
            arguments = bundleOf(
                ARG_ECU_ID to ecuId,
                ARG_COCKPIT_PAGE_POSITION to pagePosition,
                ARG_EDIT_MODE to mode
            )
        }
    }
}
