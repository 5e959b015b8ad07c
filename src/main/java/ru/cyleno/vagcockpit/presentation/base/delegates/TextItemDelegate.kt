/*
 * Builds the delegate that shows a TextUiItem, using the root of ItemTextBinding as its text view.
 */
package ru.cyleno.vagcockpit.presentation.base.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.cyleno.vagcockpit.databinding.ItemTextBinding
import ru.cyleno.vagcockpit.models.adapter.TextUiItem
import ru.cyleno.vagcockpit.models.adapter.UiItem

fun textItemDelegate() = adapterDelegateViewBinding<TextUiItem, UiItem, ItemTextBinding>(
    viewBinding = { layoutInflater, parent ->
        ItemTextBinding.inflate(layoutInflater, parent, false)
    },
) {
    bind {
        // Plain text wins over the string resource; hide the view when nothing is left to show
        val resolvedText =
            if (!item.text.isNullOrBlank()) item.text else item.textId?.let { getString(it) }
        binding.root.apply {
            // For example, blank text with a null textId leaves resolvedText null, so the row is
            // hidden.
            isVisible = !resolvedText.isNullOrBlank()
            text = resolvedText
        }
    }
}
