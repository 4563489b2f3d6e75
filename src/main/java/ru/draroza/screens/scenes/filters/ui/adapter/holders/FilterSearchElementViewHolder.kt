/*
 * Shows a search result element in the same row layout as plain elements. The title is its value,
 * and the checkbox is ticked whenever its values list is non-empty. Row taps are reported with the
 * item bound last.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemFilterElementBinding
import ru.draroza.screens.scenes.filters.store.models.FilterItem

internal class FilterSearchElementViewHolder(
    private val onItemClick: (item: FilterItem.SearchElement) -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<FilterItem.SearchElement>(containerView) {

    private val binding = ItemFilterElementBinding.bind(containerView)
    /**
     * Null until bind runs, so taps before then are dropped.
     */
    private var element: FilterItem.SearchElement? = null

    init {
        binding.root.setOnClickListener {
            element?.let { onItemClick.invoke(it) }
        }
    }

    override fun bind(item: FilterItem.SearchElement) = with(binding) {
        this@FilterSearchElementViewHolder.element = item

        title.text = item.item.value
        // There is no isSelected flag here: an item with values [] shows unchecked, and one with
        // any entry shows checked.
        checkBox.isChecked = item.item.values.isNotEmpty()
    }
}
