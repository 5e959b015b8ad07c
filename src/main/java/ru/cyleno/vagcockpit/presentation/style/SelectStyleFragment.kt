/*
 * Lets the user pick a brand style by tapping one of four brand views, with a switch choosing the
 * classic variant of that brand. Taps go to the view model as a Brand value. Its selected-brand
 * LiveData flows back to highlight the chosen view, apply the activity theme and sync the switch.
 * Views and the observer are set up before the brand is loaded, so the loaded value reaches the
 * screen.
 */
package ru.cyleno.vagcockpit.presentation.style

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSelectStyleBinding
import ru.cyleno.vagcockpit.domain.Brand
import ru.cyleno.vagcockpit.domain.Brand.*
import ru.cyleno.vagcockpit.utils.fragment.singleActivity
import ru.cyleno.vagcockpit.utils.onClick

@AndroidEntryPoint
class SelectStyleFragment :
    Hilt_SelectStyleFragment<FragmentSelectStyleBinding>(R.layout.fragment_select_style) {

    override val screenName: String = SCREEN_NAME
    private val viewModel: SelectStyleViewModel by viewModels()
    /**
     * Read at click time, so each tap uses the switch's current state.
     */
    private val useClassicStyle get() = binding.useClassicSwitch.isChecked

    override fun createViewBinding(view: View): FragmentSelectStyleBinding {
        return FragmentSelectStyleBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeLiveData()

        viewModel.loadBrand()
    }

    private fun setupViews() {
        binding.apply {
            audi.onClick {
                viewModel.onBrandSelected(
                    if (useClassicStyle) AUDI_CLASSIC else AUDI
                )
            }

            seat.onClick {
                viewModel.onBrandSelected(
                    if (useClassicStyle) SEAT_CLASSIC else SEAT
                )
            }

            skoda.onClick {
                viewModel.onBrandSelected(
                    if (useClassicStyle) SKODA_CLASSIC else SKODA
                )
            }

            volkswagen.onClick {
                viewModel.onBrandSelected(
                    if (useClassicStyle) VOLKSWAGEN_CLASSIC else VOLKSWAGEN
                )
            }

        }
    }

    private fun observeLiveData() {
        observe(viewModel.selectedBrandLiveData) { brand ->
            updateSelectedBrand(brand)
            // Detach the listener while syncing the switch so the update doesn't echo back
            binding.useClassicSwitch.setOnCheckedChangeListener(null)
            binding.useClassicSwitch.isChecked = brand.isClassic
            // Re-attached on every emission so the listener closes over the latest brand; with
            // SKODA selected, turning the switch on calls updateUseClassicStyle(SKODA, true).
            binding.useClassicSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateUseClassicStyle(brand, isChecked)
            }
        }
    }

    private fun updateSelectedBrand(brand: Brand) {
        binding.apply {
            // All four views are reset first so that only the selected one keeps the stroked
            // background.
            audi.setBackgroundResource(R.drawable.ripple_rounded_bg)
            seat.setBackgroundResource(R.drawable.ripple_rounded_bg)
            skoda.setBackgroundResource(R.drawable.ripple_rounded_bg)
            volkswagen.setBackgroundResource(R.drawable.ripple_rounded_bg)

            // The when has no else branch, so it must cover every Brand value; each classic
            // variant maps to the same view as its plain one.
            val selectedBrandView = when (brand) {
                AUDI, AUDI_CLASSIC -> audi
                SEAT, SEAT_CLASSIC -> seat
                SKODA, SKODA_CLASSIC -> skoda
                VOLKSWAGEN, VOLKSWAGEN_CLASSIC -> volkswagen
            }
            selectedBrandView.setBackgroundResource(R.drawable.ripple_rounded_stroked_bg)
        }

        // The theme is applied through the activity, then the root view is invalidated so it
        // redraws with the new theme.
        singleActivity.applyTheme(brand)
        binding.root.invalidate()
    }

    private companion object {
        const val SCREEN_NAME = "Settings.UiStyle"
    }
}
