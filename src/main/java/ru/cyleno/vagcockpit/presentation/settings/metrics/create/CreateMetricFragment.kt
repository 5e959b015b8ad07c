/*
 * Screen for defining a new metric: it turns each user input (ECU picker and save taps, three text
 * fields, two radio groups) into a CreateMetricEvent passed to CreateMetricViewModel.handleEvent,
 * and applies the CreateMetricAction values the view model emits. Input flows one way through
 * handleEvent. The actions observed here set the switch states, hide the keyboard, open the ECU
 * selection dialog and show the chosen ECU name. Both wiring steps run in onViewCreated, after the
 * superclass call.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentCreateMetricBinding
import ru.cyleno.vagcockpit.models.metrics.ValueType
import ru.cyleno.vagcockpit.presentation.base.CustomArrayAdapter
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateMetricAction
import ru.cyleno.vagcockpit.presentation.settings.metrics.create.models.CreateMetricEvent
import ru.cyleno.vagcockpit.utils.hideKeyboard
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class CreateMetricFragment : Hilt_CreateMetricFragment<FragmentCreateMetricBinding>(R.layout.fragment_create_metric) {

    /**
     * Fixed name reported to the base class for this screen.
     */
    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentCreateMetricBinding = FragmentCreateMetricBinding.bind(view)

    private val viewModel: CreateMetricViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already inflated view so the extension helpers below get the binding as their
        // receiver.
        val binding = FragmentCreateMetricBinding.bind(view)
        binding.setupViews()
        binding.observeViewModel()
    }

    private fun FragmentCreateMetricBinding.setupViews() {
        selectEcu.onClick { viewModel.handleEvent(CreateMetricEvent.OnSelectEcuClick) }
        btnSave.onClick { viewModel.handleEvent(CreateMetricEvent.OnSaveClick) }
        etGroup.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, so the view model always receives
                // non-null text, once after every edit.
                viewModel.handleEvent(CreateMetricEvent.OnGroupTextChanged(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        etUnits.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleEvent(CreateMetricEvent.OnMetricUnitTextChanged(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.handleEvent(CreateMetricEvent.OnMetricNameTextChanged(s?.toString() ?: ""))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Maps the checked button to a zero-based index from 0 to 3; any other id, such as -1 when
        // the group is cleared, returns without sending an event.
        rgMetrics.setOnCheckedChangeListener { _, checkedId ->
            val index = when (checkedId) {
                R.id.rb_metric_0 -> 0
                R.id.rb_metric_1 -> 1
                R.id.rb_metric_2 -> 2
                R.id.rb_metric_3 -> 3
                else -> return@setOnCheckedChangeListener
            }
            viewModel.handleEvent(CreateMetricEvent.OnMetricIndexSelected(index))
        }
        // Maps the checked button to a ValueType; unknown ids, including a cleared group, send
        // nothing.
        rgMetricTypes.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                R.id.rb_metric_type_float -> ValueType.FLOAT
                R.id.rb_metric_type_integer -> ValueType.INTEGER
                R.id.rb_metric_type_string -> ValueType.STRING
                else -> return@setOnCheckedChangeListener
            }
            viewModel.handleEvent(CreateMetricEvent.OnMetricValueTypeSelected(type))
        }
    }

    private fun FragmentCreateMetricBinding.observeViewModel() {
        // Every branch of this when only updates views or opens a dialog; decisions about what to
        // show stay in the view model.
        viewModel.actionsLiveData.observe { action ->
            when (action) {
                // The view model can only force these switches off here; turning them on is left
                // to the user.
                CreateMetricAction.DisableSaveMaxValue -> saveMaxValueSwitch.uncheck()
                CreateMetricAction.DisableSaveMinValue -> saveMinValueSwitch.uncheck()
                CreateMetricAction.HideKeyboard -> root.hideKeyboard()
                is CreateMetricAction.ShowSelectEcu -> showSelectEcu(action.idToNameList)
                is CreateMetricAction.UpdateEcuName -> updateEcuName(action)
            }
        }
    }

    private fun SwitchCompat.uncheck() {
        isChecked = false
    }

    private fun FragmentCreateMetricBinding.updateEcuName(action: CreateMetricAction.UpdateEcuName) {
        txtSelectedEcu.text = action.ecuName
    }

    /**
     * The dialog shows only names, and the tapped row position indexes back into the same list to
     * recover the id, so names and ids stay aligned by order. For example, with [(7, "Engine"),
     * (3, "ABS")], tapping the second row gives which = 1 and sends id 3.
     */
    private fun showSelectEcu(idToName: List<Pair<Int, String>>) {
        val ecuNames = idToName.map { it.second }
        val adapter = CustomArrayAdapter(requireContext(), ecuNames)
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(R.string.create_metric_select_ecu_title)
            .setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                val ecuId = idToName[which].first
                viewModel.handleEvent(CreateMetricEvent.OnEcuIdSelected(ecuId))
            }
            .show()
    }

    private companion object {
        const val SCREEN_NAME = "CreateMetric"
    }
}
