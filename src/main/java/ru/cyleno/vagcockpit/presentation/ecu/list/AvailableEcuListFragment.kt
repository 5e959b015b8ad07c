/*
 * Shows the list of ECUs for the ECU type passed in the fragment arguments and forwards the user's
 * choice to the view model. When the view is created, the fragment wires the manual-select button
 * and the list adapter, subscribes to the view model's two result streams, and then asks the view
 * model to load. Each stream switches the screen between the list and the not-found panel. The
 * back button can be blocked through an argument.
 */
package ru.cyleno.vagcockpit.presentation.ecu.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentAvailableEcuListBinding
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.utils.fragment.getArgString
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class AvailableEcuListFragment :
    Hilt_AvailableEcuListFragment<FragmentAvailableEcuListBinding>(R.layout.fragment_available_ecu_list) {

    override val screenName = "EcuList"

    private val viewModel by viewModels<AvailableEcuListViewModel>()

    /**
     * If the argument is absent the default is true, so back navigation is allowed unless a caller
     * passes false.
     */
    private val canGoBack by lazy {
        requireArguments().getBoolean(ARG_CAN_GO_BACK, true)
    }

    private val viewAllEcu by lazy {
        requireArguments().getBoolean(ARG_VIEW_ALL_ECU, false)
    }

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    override fun createViewBinding(view: View) = FragmentAvailableEcuListBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnManualSelectEcu.setOnClickListener { viewModel.onManualSelectEcuClick() }
        setupRecyclerView()
        observeLiveData()
        // Runs on every view creation, so after a rotation the list is requested again with the
        // new orientation flag.
        viewModel.loadEcuList(
            getArgString(ARG_ECU_TYPE),
            view.isPortraitOrientation(),
            viewAllEcu
        )
        if (!canGoBack) {
            // Back navigation is swallowed and the user is told why
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                Toast.makeText(
                    requireContext(),
                    R.string.error_can_go_back_from_ecu_list,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setupRecyclerView() {
        // Taps on an ECU row go straight to the view model.
        itemsAdapter.addDelegates(
            ecuItemDelegate { viewModel.onEcuSelected(it) },
        )
        binding.rvEcuList.run {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun observeLiveData() {
        viewModel.ecuLiveData.observe {
            itemsAdapter.setItems(it)
            binding.rvEcuList.isVisible = true
            binding.ecuListNotFoundContainer.isVisible = false
        }

        // This mirrors the list observer, and whichever stream emits last decides which panel is
        // visible.
        viewModel.emptyEcuListLiveData.observe { errorMessage ->
            binding.rvEcuList.isVisible = false
            binding.ecuListNotFoundContainer.isVisible = true
            binding.txtEcuListNotFound.text = errorMessage
        }
    }

    companion object {
        private const val SCREEN_NAME = "EcuList"

        const val ARG_VIEW_ALL_ECU = "arg_view_all_ecu"
        const val ARG_ECU_TYPE = "arg_ecu_type"
        const val ARG_CAN_GO_BACK = "arg_can_go_back"
    }
}
