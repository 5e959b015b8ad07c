/*
 * Lets the user add a page by picking an ECU type from a dialog, or by choosing manual selection
 * instead. The add-button click goes to the view model, which either navigates away or publishes a
 * list of ECU types. When that list arrives, the observer builds a dialog from it. The dialog
 * sends the tapped position back to the view model, together with the shown labels and the type
 * list, so the view model can tell the manual entry from a real type.
 */
package ru.cyleno.vagcockpit.presentation.cockpit.pages.add

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentAddEcuPageBinding
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.nameId
import ru.cyleno.vagcockpit.presentation.base.BaseFragment
import ru.cyleno.vagcockpit.presentation.base.CustomArrayAdapter
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class AddEcuPageFragment :
    Hilt_AddEcuPageFragment<FragmentAddEcuPageBinding>(R.layout.fragment_add_ecu_page) {

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentAddEcuPageBinding =
        FragmentAddEcuPageBinding.bind(view)

    private val viewModel: AddEcuPageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAdd.onClick {
            viewModel.onAddPageClick()
        }

        viewModel.ecuTypesLiveData.observe { types ->
            showEcuTypesSelect(types)
        }
    }

    /**
     * Builds one label per type plus one trailing manual entry, so the list has types.size + 1
     * entries. For example, three types give four rows: positions 0 to 2 index the types directly,
     * and position 3 means manual.
     */
    private fun showEcuTypesSelect(types: List<EcuType>) {
        // The last item opens manual selection
        val items = types.map { getString(it.nameId) } + getString(R.string.add_ecu_page_manual)
        val ecuTypesAdapter = CustomArrayAdapter(requireContext(), items)
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setAdapter(ecuTypesAdapter) { dialog, position ->
                dialog.dismiss()
                // Both lists are passed because the view model treats the last index of items as
                // the manual choice and uses the other positions as indexes into types.
                viewModel.onEcuTypeSelected(items, types, position)
            }.show()
    }

    private companion object {
        const val SCREEN_NAME = "AddEcuPage"
    }
}
