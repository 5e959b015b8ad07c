/*
 * Shows the settings screen as a list of items in a RecyclerView, using an injected adapter that
 * gets delegates for plain, toggle and app-version items. Clicks and toggle changes go straight to
 * SettingsPageViewModel, which owns the item list and publishes it through itemsLiveData. Every
 * emission replaces the adapter's items and redraws the whole list. A separate LiveData event
 * opens a confirmation dialog, and only its OK button asks the view model to clear all data.
 */
package ru.cyleno.vagcockpit.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSettingsPageBinding
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.presentation.dialog.MessageDialog
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsPageBinding>(R.layout.fragment_settings_page) {

    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter

    private val viewModel: SettingsPageViewModel by viewModels()

    override val screenName = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSettingsPageBinding {
        return FragmentSettingsPageBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeLiveData()

        // Items are requested only after the delegates and observers are set up, so whatever the
        // view model posts is drawn by a configured adapter.
        viewModel.loadItems()
    }

    private fun setupRecyclerView() {
        val adapter = itemsAdapter.apply {
            addDelegates(
                settingsItemDelegate { item -> viewModel.onSettingsItemClick(item) },
                settingsToggleItemDelegate { item, isChecked ->
                    viewModel.onSettingsItemToggleClick(item, isChecked)
                },
                settingsAppVersionItemDelegate(),
            )
        }

        with(binding.rvSettings) {
            // The span count depends on the orientation of the RecyclerView at setup time, so the
            // grid uses one column in portrait and two otherwise.
            layoutManager = GridLayoutManager(requireContext(), getSpanCount(this))
            this@with.adapter = adapter
            // Change animations are turned off because each update redraws the full list.
            itemAnimator = null
        }

        // verticalToolbar is nullable, so the back action is wired only in layouts that contain
        // that toolbar.
        binding.verticalToolbar?.setOnTopButtonClickListener {
            onBackPressed()
        }
    }

    private fun getSpanCount(view: View): Int {
        return if (view.isPortraitOrientation()) 1 else 2
    }

    private fun observeLiveData() {
        viewModel.run {
            observe(itemsLiveData) { items ->
                @Suppress("DEPRECATION")

                itemsAdapter.apply {
                    // Each emission replaces the entire list, and the following notify call
                    // redraws every row rather than computing a diff.
                    setItems(items)
                    notifyDataSetChanged()
                }
            }

            observe(clearDataConfirmationLiveData) {
                showClearAllDataConfirmation()
            }
        }
    }

    private fun showClearAllDataConfirmation() {
        MessageDialog.Builder(
            context = requireContext(),
            block = {
                setTitle(R.string.warning)
                setMessage(getString(R.string.settings_clear_all_data_confirmation_message))

                setPositiveButton(android.R.string.ok) { d ->
                    d.dismiss()
                    // The dialog is dismissed before the view model is told to clear the data,
                    // while Cancel only dismisses it.
                    viewModel.onClearAllDataConfirmed()
                }

                setNegativeButton(android.R.string.cancel) {
                    it.dismiss()
                }

                show()
            }
        )
    }

    private companion object {

        @Deprecated("")
        const val SCREEN_NAME = "Settings.Root"
    }
}
