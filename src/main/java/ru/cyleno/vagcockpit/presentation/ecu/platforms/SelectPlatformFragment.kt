/*
 * Shows the ECU platforms for selection in a vertical list. The injected adapter is given the
 * platform delegate before the list items from SelectPlatformViewModel are passed to it, and only
 * then is the view model asked to load platforms. Taps go back to the view model together with the
 * add-page flag from the arguments.
 */
package ru.cyleno.vagcockpit.presentation.ecu.platforms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSelectPlatformBinding
import ru.cyleno.vagcockpit.presentation.base.BaseAsyncDifferAdapter
import ru.cyleno.vagcockpit.utils.fragment.getArgBoolean
import ru.cyleno.vagcockpit.utils.isPortraitOrientation

@AndroidEntryPoint
class SelectPlatformFragment : Hilt_SelectPlatformFragment<FragmentSelectPlatformBinding>(R.layout.fragment_select_platform) {
    @Inject
    lateinit var itemsAdapter: BaseAsyncDifferAdapter
    private val viewModel: SelectPlatformViewModel by viewModels()

    override val screenName: String = SCREEN_NAME

    override fun createViewBinding(view: View): FragmentSelectPlatformBinding = FragmentSelectPlatformBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Both inputs come from outside the view model: the first-run argument, which is false
        // when absent, and whether the view is currently in portrait.
        viewModel.loadPlatforms(getArgBoolean("arg_first_run", false), view.isPortraitOrientation())
    }

    private fun observeViewModel() {
        observe(viewModel.itemsLiveData) { itemsAdapter.setItems(it) }
    }

    private fun setupViews() {
        val isAddPage = getArgBoolean("arg_add_page", false)
        // The add-page flag is read once and captured by the click lambda, so every tap in this
        // view passes the same value.
        itemsAdapter.addDelegates(platformDelegate { viewModel.onPlatformClick(it, isAddPage) })
        with(binding) {
            rvPlatforms.layoutManager = LinearLayoutManager(context)
            rvPlatforms.adapter = itemsAdapter
        }
    }

    private companion object {
        const val SCREEN_NAME = "Settings.Platform"
    }
}
