/*
 * Lets the user pick one of three engine types from a radio-style list whose checks follow the
 * view model's state. Setup titles all three items and clears them. Then the fragment asks the
 * view model to load the current type, passing the first-run flag that newInstance stored, and
 * observes two streams. Each emitted type redraws the checks and routes taps on an item to
 * onEngineTypeSelect. Each confirmation request opens a dialog whose answer goes back to the view
 * model as either a confirm or a cancel.
 */
package ru.cyleno.vagcockpit.presentation.engine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSelectEngineTypeBinding
import ru.cyleno.vagcockpit.databinding.ItemEngineTypeBinding
import ru.cyleno.vagcockpit.models.ecu.EngineType
import ru.cyleno.vagcockpit.utils.fragment.getArgBoolean
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class SelectEngineTypeFragment :
    Hilt_SelectEngineTypeFragment<FragmentSelectEngineTypeBinding>(R.layout.fragment_select_engine_type) {

    private val viewModel: SelectEngineTypeViewModel by viewModels()

    override val screenName = SCREEN_NAME

    override fun createViewBinding(view: View) = FragmentSelectEngineTypeBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // If the argument is missing, as for a fragment built without newInstance, the flag
        // defaults to false.
        viewModel.loadEngineType(fromFirstRun = getArgBoolean(ARG_FIRST_RUN, false))
        observeLiveData()
    }

    private fun setupViews() = with(binding) {
        itemDiesel.txtTitle.setText(R.string.select_engine_type_diesel)
        itemDiesel.deselect()
        itemPetrolAtmo.txtTitle.setText(R.string.select_engine_type_petrol_atmo)
        itemPetrolAtmo.deselect()
        itemPetrolTurbo.txtTitle.setText(R.string.select_engine_type_petrol_turbo)
        itemPetrolTurbo.deselect()
    }

    private fun observeLiveData() = viewModel.run {
        // Runs on every emission. All three items are cleared first, so exactly one stays checked,
        // or none for a null value or a type outside these three cases.
        engineTypeLiveData.observe { type ->
            with(binding) {
                itemDiesel.deselect()
                itemPetrolAtmo.deselect()
                itemPetrolTurbo.deselect()
                when (type) {
                    EngineType.DIESEL -> itemDiesel.check()
                    EngineType.PETROL_ATMO -> itemPetrolAtmo.check()
                    EngineType.PETROL_TURBO -> itemPetrolTurbo.check()
                    else -> {
                    }
                }
                // Click handlers are attached only inside this observer, so taps do nothing until
                // the first engine type has been emitted.
                itemDiesel.root.onClick { viewModel.onEngineTypeSelect(EngineType.DIESEL) }
                itemPetrolAtmo.root.onClick { viewModel.onEngineTypeSelect(EngineType.PETROL_ATMO) }
                itemPetrolTurbo.root.onClick { viewModel.onEngineTypeSelect(EngineType.PETROL_TURBO) }
            }
        }
        // The emitted value is the type awaiting confirmation. It is handed to the dialog so that
        // OK can pass the same type back.
        confirmDeleteEnginePagesLiveData.observe { showDeleteEnginePagesConfirmation(it) }
    }

    private fun ItemEngineTypeBinding.deselect() {
        radioButton.isChecked = false
    }

    private fun ItemEngineTypeBinding.check() {
        radioButton.isChecked = true
    }

    /**
     * The buttons close the dialog with dismiss(), which does not fire the cancel listener. Back
     * or an outside tap fires only the cancel listener. Either way, each way of closing reports to
     * the view model once.
     */
    private fun showDeleteEnginePagesConfirmation(type: EngineType) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(R.string.warning)
            .setMessage(R.string.select_engine_type_delete_pages_confirmation)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                viewModel.onEngineTypeChangeConfirmed(type)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                viewModel.onEngineTypeChangeCancel()
            }
            .setOnCancelListener { viewModel.onEngineTypeChangeCancel() }
            .show()
    }

    companion object {
        /**
         * Stores the flag under ARG_FIRST_RUN, which onViewCreated reads back when loading.
         */
        fun newInstance(fromFirstRun: Boolean): Fragment = SelectEngineTypeFragment().apply {
            arguments = bundleOf(
                ARG_FIRST_RUN to fromFirstRun
            )
        }

        private const val SCREEN_NAME = "Settings.EngineType"
        private const val ARG_FIRST_RUN = "arg_first_run"
    }

}
