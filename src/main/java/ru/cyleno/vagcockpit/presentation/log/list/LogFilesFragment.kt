/*
 * Shows the saved log files as a vertical list. When the view is created, the fragment registers
 * the log-file delegate on the injected adapter and attaches the adapter to the RecyclerView. It
 * then asks the view model to load files from the external cache directory and renders each list
 * the view model posts. Taps and long presses go back to the view model, which handles navigation.
 */
package ru.cyleno.vagcockpit.presentation.log.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentLogFilesBinding
import ru.cyleno.vagcockpit.models.adapter.log.UiLogFileItem
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class LogFilesFragment : Hilt_LogFilesFragment<FragmentLogFilesBinding>(R.layout.fragment_log_files) {

    companion object {
        private const val SCREEN_NAME = "LogFiles"
    }

    override val screenName: String = SCREEN_NAME

    private val viewModel: LogFilesViewModel by viewModels()

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    /**
     * bind attaches to the already inflated layout instead of inflating a new one.
     */
    override fun createViewBinding(view: View) = FragmentLogFilesBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Orientation is read once here, and in landscape the view model adds a title row, so a
        // rotation that recreates the view loads the list again.
        viewModel.loadLogFiles(requireContext().externalCacheDir, view.isPortraitOrientation())
        // This observation starts only after setupViews, so the first posted list arrives at an
        // adapter that already has its delegate.
        observe(viewModel.itemsLiveData, itemsAdapter::setItems)
    }

    private fun setupViews() {
        // The delegate has to be registered before any items are set; without it the adapter has
        // nothing to render UiLogFileItem with.
        itemsAdapter.addDelegates(
            logFileAdapterDelegate(
                onItemClickAction = viewModel::onFileItemClick,
                onItemLongClickAction = viewModel::onFileItemLongClick
            )
        )
        with(binding.rvLogFiles) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = itemsAdapter
        }
    }
}
