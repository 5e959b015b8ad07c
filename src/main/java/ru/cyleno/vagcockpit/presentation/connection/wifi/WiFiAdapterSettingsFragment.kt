/*
 * Shows the Wi-Fi adapter's IP and port in two text fields and hands the edited values to the view
 * model on save. On view creation it wires the buttons, asks the view model to load the stored
 * address, then fills the fields whenever that address arrives through LiveData. The toolbar's
 * bottom button and the save button call the same save handler.
 */
package ru.cyleno.vagcockpit.presentation.connection.wifi

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentWifiAdapterSettingsBinding
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class WiFiAdapterSettingsFragment : Hilt_WiFiAdapterSettingsFragment<FragmentWifiAdapterSettingsBinding>(R.layout.fragment_wifi_adapter_settings) {

    private val viewModel: WiFiAdapterSettingsViewModel by viewModels()

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentWifiAdapterSettingsBinding =
        FragmentWifiAdapterSettingsBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel.loadWiFiAdapterSettings()

        // Each emission overwrites both fields, so any text the user has typed is replaced when a
        // new address arrives.
        observe(viewModel.wiFiAddressLiveData) {
            binding.etIp.setText(it.ip)
            binding.etPort.setText(it.port.toString())
        }
    }

    private fun setupViews() {
        // These bindings are nullable, so a layout without the toolbar or the button simply gets
        // no listener for it.
        binding.verticalToolbar?.apply {
            setOnTopButtonClickListener { onBackPressed() }
            setOnBottomButtonClickListener { onSaveClick() }
        }

        binding.btnSave?.onClick { onSaveClick() }
    }

    /**
     * Raw text, possibly null, is passed unchecked; the view model decides whether it is valid.
     */
    private fun onSaveClick() {
        viewModel.onSaveSettingsClick(
            address = binding.etIp.text?.toString(),
            port = binding.etPort.text?.toString()
        )
    }

    private companion object {
        const val SCREEN_NAME = "Settings.WiFiAdapterParams"
    }
}
