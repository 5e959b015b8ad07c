/*
 * Shows a grid menu for one cockpit page and passes its UI events to a MenuViewModel built from
 * that page. The page arrives as a Parcelable argument set by newInstance, is read lazily on first
 * use, and is handed to the view model factory. onViewCreated registers the item delegate on the
 * injected adapter and sets up a grid whose column count follows orientation. It then observes the
 * view model's LiveData: item lists go to the adapter, and other events open a delete
 * confirmation, open an ECU type picker or stop the OBD service through the host activity. Dialog
 * choices go back to the view model.
 */
package ru.cyleno.vagcockpit.presentation.menu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentMenuBinding
import ru.cyleno.vagcockpit.databinding.ItemMenuBinding
import ru.cyleno.vagcockpit.models.adapter.UiItem
import ru.cyleno.vagcockpit.models.cockpit.CockpitPage
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.nameId
import ru.cyleno.vagcockpit.presentation.SingleActivity
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.presentation.base.BaseFragment
import ru.cyleno.vagcockpit.presentation.base.CustomArrayAdapter
import ru.cyleno.vagcockpit.presentation.cockpit.pages.other.applyGridSize
import ru.cyleno.vagcockpit.presentation.dialog.MessageDialog
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class MenuFragment :
    Hilt_MenuFragment<FragmentMenuBinding>(R.layout.fragment_menu) {

    @Inject
    lateinit var viewModelFactory: MenuViewModel.Factory

    @Inject
    lateinit var menuAdapter: BaseAsyncDifferAdapter

    override val screenName: String = SCREEN_NAME

    /**
     * requireNotNull throws if the page argument is missing, so the fragment must be created
     * through newInstance or given a bundle with the same key.
     */
    private val page: CockpitPage by lazy {
        // The typed getParcelable overload is only available from API 33
        requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(ARG_PAGE, CockpitPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<CockpitPage>(ARG_PAGE)
            }
        )
    }

    /**
     * The factory lambda reads page, so the first access to viewModel also reads the fragment
     * arguments.
     */
    private val viewModel: MenuViewModel by viewModels {
        MenuViewModel.provideFactory(viewModelFactory, page)
    }

    override fun createViewBinding(view: View) = FragmentMenuBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first so the delegate is registered before observeViewModel can deliver
        // any items to the adapter.
        with(binding) {
            setupViews()
            observeViewModel()
        }
    }

    private fun FragmentMenuBinding.setupViews() {
        with(menuAdapter) {
            addDelegates(
                menuItemDelegate(viewModel::onMenuItemClick)
            )
        }
        with(rvMenu) {
            layoutManager =
                GridLayoutManager(
                    requireContext(),
                    getSpanCount(this@setupViews)
                )
            adapter = menuAdapter
            itemAnimator = null
        }
    }

    /**
     * Portrait gives 2 columns and landscape gives 5, judged from the binding root rather than the
     * activity configuration.
     */
    private fun getSpanCount(binding: ViewBinding): Int {
        return if (binding.root.isPortraitOrientation()) {
            PORTRAIT_SPAN_COUNT
        } else {
            LANDSCAPE_SPAN_COUNT
        }
    }

    /**
     * The on check accepts only MenuItem instances from the UiItem list. applyGridSize always
     * receives the landscape count of 5, even in portrait where the grid uses 2 columns.
     */
    private fun menuItemDelegate(
        onMenuItemClick: (MenuItem) -> Unit
    ) =
        adapterDelegateViewBinding<MenuItem, UiItem, ItemMenuBinding>(
            viewBinding = { inflater, parent ->
                ItemMenuBinding
                    .inflate(inflater, parent, false)
                    .applyGridSize(parent, LANDSCAPE_SPAN_COUNT)
            },
            on = { item, _, _ ->
                item is MenuItem
            },
            layoutInflater = {
                LayoutInflater.from(it.context)
            },
            block = {
                bind {
                    with(binding) {
                        cellWrapper.isEnabled = item.enabled
                        // Disabled items are dimmed
                        cellWrapper.alpha = if (item.enabled) 1f else 0.25f
                        // The listener is replaced on each bind, so a recycled cell always reports
                        // the item currently bound to it.
                        cellWrapper.setOnClickListener {
                            onMenuItemClick(item)
                        }
                        cell.setTextAppearance(R.style.TextAppearance_Menu)
                        cell.setText(item.textId)
                        cell.setImageResource(item.iconId)
                    }
                }
            }
        )

    private fun observeViewModel() {
        // The emitted value is ignored, so any emission stops the service. The cast throws if the
        // host activity is not a SingleActivity.
        viewModel.stopObdServiceLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as SingleActivity).stopObdService()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            menuAdapter.setItems(it)
        }
        viewModel.showDeletePageConfirmationLiveData.observe(viewLifecycleOwner) {
            showDeletePageConfirmation()
        }
        viewModel.ecuTypesLiveData.observe(viewLifecycleOwner) {
            showEcuTypesSelect(it)
        }
    }

    private fun showDeletePageConfirmation() {
        MessageDialog.Builder(requireContext()) {
            setMessage(getString(R.string.metrics_page_delete_confirmation))
            setPositiveButton(android.R.string.ok) { dialog ->
                dialog.dismiss()
                // Deletion goes ahead only after OK, and it uses the page read from the arguments.
                // Cancel just closes the dialog.
                viewModel.onDeletePageConfirmed(page)
            }
            setNegativeButton(android.R.string.cancel) { dialog ->
                dialog.dismiss()
            }
            show()
        }
    }

    private fun showEcuTypesSelect(types: List<EcuType>) {
        // The manual option is appended last, so its index equals types.size. For example, with
        // two types, indices 0 and 1 pick those types and index 2 picks the manual entry.
        val items = types.map { getString(it.nameId) }
            .plus(getString(R.string.add_ecu_page_manual))
        val adapter = CustomArrayAdapter(requireContext(), items)
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setAdapter(adapter) { dialog, index ->
                dialog.dismiss()
                // Both lists and the raw index are passed so the view model can tell the manual
                // entry apart from a real type.
                viewModel.onEcuTypeSelected(items, types, index)
            }
            .show()
    }

    companion object {

        private const val SCREEN_NAME = "Menu"

        private const val PORTRAIT_SPAN_COUNT = 2
        private const val LANDSCAPE_SPAN_COUNT = 5

        private const val ARG_ECU_ID = "ecu_id"
        private const val ARG_PAGE = "page"

        /**
         * Stores the page under ARG_PAGE, the key that the lazy page property reads back.
         */
        fun newInstance(ecuId: Int, page: CockpitPage): Fragment {
            return MenuFragment().apply {
                arguments = bundleOf(
                    ARG_PAGE to page,
                    ARG_ECU_ID to ecuId
                )
            }
        }
    }
}
