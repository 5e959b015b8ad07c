/*
 * Shows the customization screen for one metric tile, with a preview of the tile, a stroke toggle
 * and warning and critical threshold controls, and passes every edit to
 * MetricCustomizationViewModel. The view model is built on first use from the injected assisted
 * factory and from the metric, ECU and page values that newInstance stores in the arguments.
 * setupViews() forwards widget events to the view model. render() writes each new state back to
 * the same widgets and skips values that already match, so the write does not return as a new
 * edit.
 */
package ru.cyleno.vagcockpit.presentation.settings.metrics.single

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentMetricCustomizationBinding
import ru.cyleno.vagcockpit.models.ui.metric.customization.MetricCustomizationUiState
import ru.cyleno.vagcockpit.presentation.dialog.MessageDialog
import ru.cyleno.vagcockpit.utils.doOnCheckedChanged
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed
import ru.cyleno.vagcockpit.utils.fragment.requireArgInt
import ru.cyleno.vagcockpit.utils.fragment.requireArgString
import ru.cyleno.vagcockpit.utils.onClick

/**
 * Customization of one metric tile: its stroke and its warning and critical thresholds, shown on a
 * preview of the tile.
 */
@AndroidEntryPoint
class MetricCustomizationFragment :
    Hilt_MetricCustomizationFragment<FragmentMetricCustomizationBinding>(R.layout.fragment_metric_customization) {

    /**
     * Set by the Hilt base class during onAttach, before onViewCreated first reads viewModel, so
     * the lazy factory below can use it.
     */
    @Inject
    lateinit var assistedFactory: Factory

    override val screenName: String = SCREEN_NAME

    /**
     * Resolved lazily and kept in the fragment's ViewModelStore, so the factory and the three
     * arguments are used only when this fragment has no view model yet.
     */
    private val viewModel: MetricCustomizationViewModel by viewModels {
        provideFactory(
            assistedFactory,
            requireArgString(ARG_METRIC_ID),
            requireArgInt(ARG_ECU_ID),
            requireArgInt(ARG_PAGE_INDEX)
        )
    }

    override fun createViewBinding(view: View) = FragmentMetricCustomizationBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observers, so the widget updates made by the first
        // render already reach them; the change checks in render stop these updates from coming
        // back as edits.
        setupViews()
        observe(viewModel.stateLiveData, ::render)
        observe(viewModel.showFullVersionDialog) { showFullVersionDialog() }
    }

    /**
     * verticalToolbar and btnSave are nullable bindings that exist only in some layout variants;
     * each of them routes to onSaveClick.
     */
    private fun setupViews() = with(binding) {
        verticalToolbar?.apply {
            setOnTopButtonClickListener { onBackPressed() }
            setOnBottomButtonClickListener { viewModel.onSaveClick() }
        }
        btnSave?.onClick { viewModel.onSaveClick() }
        // The preview has no live reading, so the settings icon is hidden and a dash placeholder
        // stands in for the value.
        metricContainer.ivMetricSettings.isVisible = false
        metricContainer.txtSimpleMetricValue.text = "- - -"
        metricStroke.onClick { viewModel.onMetricStrokeClick() }
        with(warningThresholdContainer) {
            warningThresholdSwitch.doOnCheckedChanged(viewModel::onWarningThresholdToggled)
            // RadioGroup passes -1 here when the check is cleared, which is what checkIfChanged
            // does for a null id.
            rgWarningMetricType.setOnCheckedChangeListener { _, checkedId -> viewModel.onWarningTypeCheck(checkedId) }
            etWarningThreshold.doAfterTextChanged(viewModel::onWarningThresholdValueChanged)
        }
        with(criticalThresholdContainer) {
            criticalThresholdSwitch.doOnCheckedChanged(viewModel::onCriticalThresholdToggled)
            rgCriticalMetricType.setOnCheckedChangeListener { _, checkedId -> viewModel.onCriticalTypeCheck(checkedId) }
            etCriticalThreshold.doAfterTextChanged(viewModel::onCriticalThresholdValueChanged)
        }
    }

    private fun render(state: MetricCustomizationUiState) = with(binding) {
        with(metricContainer) {
            txtSimpleMetricName.text = state.metricName
            txtSimpleMetricUnit.text = state.metricUnit
            bgView.showStroke = state.showStroke
            bgView.bgState = state.metricBgState
            // The icon is loaded from a URL; if the load fails, the network-signal drawable is
            // shown instead.
            Glide.with(ivMetricIcon)
                .load(state.metricImageUrl)
                .error(R.drawable.ic_network_signal)
                .into(ivMetricIcon)
        }
        cbMetricSettingsStroke.isChecked = state.showStroke
        with(warningThresholdContainer) {
            warningThresholdSwitch.isChecked = state.warningThresholdEnabled
            rgWarningMetricType.checkIfChanged(state.checkedWarningButtonId)
            etWarningThreshold.setTextIfChanged(state.warningThreshold)
        }
        with(criticalThresholdContainer) {
            criticalThresholdSwitch.isChecked = state.criticalThresholdEnabled
            rgCriticalMetricType.checkIfChanged(state.checkedCriticalButtonId)
            etCriticalThreshold.setTextIfChanged(state.criticalThreshold)
        }
    }

    /**
     * Only a changed value is set, so the listeners do not report the state back as an edit.
     */
    private fun RadioGroup.checkIfChanged(checkedId: Int?) {
        // A null id maps to View.NO_ID and clears the group; for example, a null id while a button
        // is checked clears the group, and a null id with nothing checked does nothing.
        val id = checkedId ?: View.NO_ID
        if (checkedRadioButtonId != id) {
            if (id == View.NO_ID) clearCheck() else check(id)
        }
    }

    /**
     * Null and empty compare equal, so an empty field is left alone when the value is null;
     * rewriting the same text would fire doAfterTextChanged again and reset the cursor.
     */
    private fun EditText.setTextIfChanged(value: String?) {
        if (text?.toString().orEmpty() != value.orEmpty()) {
            setText(value)
        }
    }

    /**
     * Each button dismisses the dialog before it reports the choice to the view model.
     */
    private fun showFullVersionDialog() {
        MessageDialog.Builder(requireContext()) {
            setMessage(getString(R.string.more_customizations_in_full_version))
            setPositiveButton(R.string.buy_full_version) { dialog ->
                dialog.dismiss()
                viewModel.onBuyFullVersionClick()
            }
            setNegativeButton(android.R.string.cancel) { dialog ->
                dialog.dismiss()
                viewModel.onCancelBuyFullVersion()
            }
            show()
        }
    }

    companion object {
        private const val SCREEN_NAME = "Settings.MetricCustomization"

        private const val ARG_METRIC_ID = "metric_id"
        private const val ARG_ECU_ID = "ecu_id"
        private const val ARG_PAGE_INDEX = "page_index"

        /**
         * Use this instead of the constructor, because the view model reads its three inputs from
         * these arguments.
         */
        fun newInstance(metricId: String, ecuId: Int, pageIndex: Int): Fragment {
            return MetricCustomizationFragment().apply {
                arguments = bundleOf(
                    ARG_METRIC_ID to metricId,
                    ARG_ECU_ID to ecuId,
                    ARG_PAGE_INDEX to pageIndex
                )
            }
        }
    }
}
