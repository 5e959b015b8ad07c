/*
 * Supplies one text row per string, reusing a recycled row by binding it rather than inflating a
 * new one.
 */
package ru.cyleno.vagcockpit.presentation.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import ru.cyleno.vagcockpit.R
import ru.cyleno.vagcockpit.databinding.SimpleListItem1Binding

/**
 * Rows of plain text for AlertDialog.setAdapter, each in the app's simple_list_item_1.
 */
class CustomArrayAdapter(
    context: Context,
    items: List<String>
) : ArrayAdapter<String>(context, R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is rebound through view binding; only when it is null is a fresh
        // row inflated against parent without attaching it.
        val binding = convertView?.let { SimpleListItem1Binding.bind(it) }
            ?: SimpleListItem1Binding.inflate(LayoutInflater.from(context), parent, false)
        binding.text1.text = getItem(position)
        return binding.root
    }
}
