/*
 * Lets the user choose a diagnostic protocol (TP 2.0, UDS or none) for the dashboard, engine,
 * transmission and FWD units, then save the choice or start automatic detection. Each unit's radio
 * group sends its selection to the view model through onProtocolChanged. The view model publishes
 * back the protocol for each unit, whether each button is enabled, a loading flag and a
 * delete-pages confirmation request, all through LiveData that this fragment observes. Views are
 * wired first, then observers, then loading starts with the "arg_first_run" argument, which
 * defaults to false.
 */
package ru.cyleno.vagcockpit.presentation.protocol

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.obd.core.EcuProtocol
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentEcuProtocolDefinitionBinding
import ru.cyleno.vagcockpit.databinding.IncludeEcuTypeProtocolBinding
import ru.cyleno.vagcockpit.models.ecu.EcuType
import ru.cyleno.vagcockpit.models.ecu.nameId
import ru.cyleno.vagcockpit.utils.onClick
import ru.cyleno.vagcockpit.utils.fragment.getArgBoolean
import ru.cyleno.vagcockpit.utils.fragment.singleActivity

@AndroidEntryPoint
class EcuProtocolDefinitionFragment :
    Hilt_EcuProtocolDefinitionFragment<FragmentEcuProtocolDefinitionBinding>(R.layout.fragment_ecu_protocol_definition) {

    private companion object {
        const val SCREEN_NAME = "ProtocolsDefinition"
    }

    override val screenName = SCREEN_NAME

    private val viewModel by viewModels<EcuProtocolDefinitionViewModel>()

    override fun createViewBinding(view: View) = FragmentEcuProtocolDefinitionBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeLiveData()

        // Called after listeners and observers exist, so the first values the load publishes reach
        // radio groups that are already wired.
        viewModel.loadProtocols(getArgBoolean("arg_first_run", false))
    }

    private fun setupViews() {
        with(binding) {
            btnSave.onClick {
                viewModel.onSaveClick()
            }

            btnDefine.onClick {
                // The OBD service is stopped before the view model is asked to run automatic
                // detection.
                singleActivity.stopObdService()
                viewModel.onAutoDefinitionClick()
            }

            setupEcuTypeItem(itemDashboard, EcuType.DASHBOARD)
            setupEcuTypeItem(itemEngine, EcuType.ENGINE)
            setupEcuTypeItem(itemTransmission, EcuType.TRANSMISSION)
            setupEcuTypeItem(itemFwd, EcuType.FWD)
        }
    }

    private fun observeLiveData() {
        observe(viewModel.dashboardProtocolLiveData) {
            binding.itemDashboard.checkProtocol(it)
        }

        observe(viewModel.engineProtocolLiveData) {
            binding.itemEngine.checkProtocol(it)
        }

        observe(viewModel.transmissionProtocolLiveData) {
            binding.itemTransmission.checkProtocol(it)
        }

        observe(viewModel.fwdProtocolLiveData) {
            binding.itemFwd.checkProtocol(it)
        }

        observe(viewModel.saveButtonEnableLiveData) {
            binding.btnSave.isEnabled = it
        }

        observe(viewModel.autoDefinitionButtonEnableLiveData) {
            binding.btnDefine.isEnabled = it
        }

        observe(viewModel.loadingLiveData) {
            binding.loading.isVisible = it
        }

        // The emitted value is ignored; every emission opens a new dialog.
        observe(viewModel.confirmDeletePagesLiveData) {
            showDeletePagesConfirmation()
        }
    }

    private fun setupEcuTypeItem(
        item: IncludeEcuTypeProtocolBinding,
        ecuType: EcuType
    ) = with(item) {
        // The label comes from the string resource mapped to the unit type by nameId.
        txtEcuType.setText(ecuType.nameId)

        // The checked id maps to a protocol: rb_tp20 gives TP2_0, rb_uds gives UDS, and rb_not_set
        // or any other id gives null, which reports the unit as having no protocol.
        rgProtocols.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onProtocolChanged(
                ecuType = ecuType,
                protocol = when (checkedId) {
                    R.id.rb_tp20 -> EcuProtocol.TP2_0
                    R.id.rb_uds -> EcuProtocol.UDS
                    else -> null
                }
            )
        }
    }

    /**
     * Reverse of the listener mapping, with null selecting rb_not_set. When the checked button
     * changes, the listener fires, so each observed value is passed back to onProtocolChanged.
     */
    private fun IncludeEcuTypeProtocolBinding.checkProtocol(ecuProtocol: EcuProtocol?) {
        rgProtocols.check(
            when (ecuProtocol) {
                EcuProtocol.UDS -> R.id.rb_uds
                EcuProtocol.TP2_0 -> R.id.rb_tp20
                else -> R.id.rb_not_set
            }
        )
    }

    private fun showDeletePagesConfirmation() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(R.string.warning)
            .setMessage(R.string.ecu_protocols_definition_delete_pages_confirmation)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Only OK forwards the confirmation; Cancel just closes the dialog and does not
                // notify the view model.
                viewModel.onDeletePagesConfirmed()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
