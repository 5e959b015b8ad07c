/*
 * Shows the pages as a grid list that the user can reorder by dragging, then saves the new order.
 * The adapter asks the ItemTouchHelper to start a drag, and the helper's callback handles the
 * move. On view creation the views are wired up, the view model loads the pages, and each emitted
 * list refills the adapter. Both the save button and the vertical toolbar's bottom button pass the
 * adapter's items to the view model.
 */
package ru.cyleno.vagcockpit.presentation.pages.sort

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import dagger.hilt.android.AndroidEntryPoint
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.FragmentSortPagesBinding
import ru.cyleno.vagcockpit.utils.isPortraitOrientation
import ru.cyleno.vagcockpit.utils.onClick
import ru.cyleno.vagcockpit.utils.fragment.onBackPressed

@AndroidEntryPoint
class SortPagesFragment : Hilt_SortPagesFragment<FragmentSortPagesBinding>(
    R.layout.fragment_sort_pages
) {

    private companion object {
        const val SCREEN_NAME = "Settings.SortPages"
    }

    override val screenName: String = SCREEN_NAME

    private val viewModel: SortPagesViewModel by viewModels()

    /**
     * Lazy delegates let this helper use the callback declared below it, because the callback is
     * only built when the helper is first read.
     */
    internal val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }
    private val itemTouchCallback by lazy { ItemMoveTouchCallback() }
    /**
     * The adapter hands back a ViewHolder, and the helper starts dragging that row.
     */
    private val itemsAdapter by lazy { PagesAdapter { itemTouchHelper.startDrag(it) } }

    override fun createViewBinding(view: View): FragmentSortPagesBinding = FragmentSortPagesBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewModel.loadPages()
        observe(viewModel.itemsLiveData) { items ->
            itemsAdapter.updateItems(items)
            // This redraws the whole list, since the adapter is not told which rows changed.
            itemsAdapter.notifyDataSetChanged()
        }
    }

    private fun setupViews() {
        with(binding) {
            rvPages.apply {
                layoutManager = GridLayoutManager(requireContext(), getSpanCount(this))
                adapter = itemsAdapter
                itemTouchHelper.attachToRecyclerView(this)
            }
            btnSave.onClick {
                // Passes the adapter's items as they are at click time, after any drags.
                viewModel.onSaveClick(itemsAdapter.items)
            }
            // The safe call skips this block when the inflated layout has no vertical toolbar.
            verticalToolbar?.apply {
                setOnTopButtonClickListener { onBackPressed() }
                setOnBottomButtonClickListener {
                    viewModel.onSaveClick(itemsAdapter.items)
                }
            }
        }
    }

    // One column in portrait orientation, two in landscape
    private fun getSpanCount(view: View) = if (view.isPortraitOrientation()) 1 else 2
}
