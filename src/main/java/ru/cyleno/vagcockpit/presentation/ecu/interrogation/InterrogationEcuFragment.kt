/*
 * Screen that starts ECU interrogation: the start button is forwarded to the view model, and a
 * loading indicator follows the view model's loading flag. viewModels() scopes the view model to
 * this fragment, so the flag and any running work outlive configuration changes.
 */
package ru.cyleno.vagcockpit.presentation.ecu.interrogation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentEcuInterrogationBinding
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class InterrogationEcuFragment :
    Hilt_InterrogationEcuFragment<FragmentEcuInterrogationBinding>(R.layout.fragment_ecu_interrogation) {

    override val screenName: String = SCREEN_NAME

    private val viewModel: InterrogationEcuViewModel by viewModels()

    override fun createViewBinding(view: View): FragmentEcuInterrogationBinding =
        FragmentEcuInterrogationBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is set up before the button is wired, so the indicator follows the flag from
        // the first click onward.
        observeLiveData()

        binding.btnStart.onClick {
            viewModel.onStartProcedureClick()
        }
    }

    private fun observeLiveData() {
        observe(viewModel.loadingLiveData) {
            binding.loading.isVisible = it
        }
    }

    private companion object {
        const val SCREEN_NAME = "InterrogationEcu"
    }

}
