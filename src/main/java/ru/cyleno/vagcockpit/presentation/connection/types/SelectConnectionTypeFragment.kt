/*
 * Shows a list of connection-type items in a RecyclerView and forwards user choices to
 * SelectConnectionTypeViewModel. A host creates it through newInstance, which stores a first-run
 * flag in the fragment arguments. When the view is created, the flag is copied into the view
 * model, the items LiveData is observed into the injected adapter, and loading is requested with
 * the current orientation. Item clicks and per-ECU-type keep-alive toggles go straight back to the
 * view model.
 */
package ru.cyleno.vagcockpit.presentation.connection.types

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSelectConnectionTypeBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.adapter.connection.UiConnectionTypeItem
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.utils.fragment.getArgBoolean
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class SelectConnectionTypeFragment :
    Hilt_SelectConnectionTypeFragment<FragmentSelectConnectionTypeBinding>(R.layout.fragment_select_connection_type) {

    private val viewModel by viewModels<SelectConnectionTypeViewModel>()

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSelectConnectionTypeBinding =
        FragmentSelectConnectionTypeBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the adapter delegates before any items can reach the adapter from the observer
        // below.
        setupViews()

        // Set before loadItems so the flag is in place when the items load; a missing argument
        // reads as false.
        viewModel.fromFirstRun = getArgBoolean(ARG_FROM_FIRST_RUN, false)

        observe(viewModel.itemsLiveData) { items: List<UiItem> ->
            itemsAdapter.setItems(items)
        }

        // Called after the observer is attached, passing whether the view is in portrait.
        viewModel.loadItems(view.isPortraitOrientation())
    }

    private fun setupViews() {
        itemsAdapter.addDelegates(
            connectionTypeItemDelegate { item: UiConnectionTypeItem ->
                viewModel.onConnectionTypeItemClicked(item)
            },
            connectionKeepAliveSettingsItemDelegate { keepAlive: Boolean, ecuType: EcuType ->
                viewModel.onSendKeepAlivePreferenceForEcuTypeChanged(keepAlive, ecuType)
            },
        )

        binding.rvConnectionTypes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvConnectionTypes.adapter = itemsAdapter
        // With no item animator, RecyclerView applies item updates without change animations.
        binding.rvConnectionTypes.itemAnimator = null
    }

    companion object {
        private const val SCREEN_NAME = "Settings.ConnectionType"

        private const val ARG_FROM_FIRST_RUN = "arg_first_run"

        fun newInstance(fromFirstRun: Boolean): Fragment {
            return SelectConnectionTypeFragment().apply {
                // Read back by getArgBoolean in onViewCreated under the same key.
                arguments = bundleOf(ARG_FROM_FIRST_RUN to fromFirstRun)
            }
        }
    }
}
