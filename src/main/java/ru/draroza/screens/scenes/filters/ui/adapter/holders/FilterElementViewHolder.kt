/*
 * Shows one filter element as a row with its title and a checkbox that reflects isSelected. Taps
 * on the whole row are reported through onItemClick with the element that was bound last.
 */
package ru.draroza.screens.scenes.filters.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemFilterElementBinding
import ru.draroza.screens.scenes.filters.store.models.FilterItem

internal class FilterElementViewHolder(
    private val onItemClick: (item: FilterItem.Element) -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<FilterItem.Element>(containerView) {

    private val binding = ItemFilterElementBinding.bind(containerView)
    /**
     * Holds the last item passed to bind; it is null until the first bind, and taps in that window
     * are ignored.
     */
    private var element: FilterItem.Element? = null

    init {
        // The listener is registered once per holder. Because it reads element at tap time, a
        // recycled row reports the item it currently shows.
        binding.root.setOnClickListener {
            element?.let { onItemClick.invoke(it) }
        }
    }

    override fun bind(item: FilterItem.Element) = with(binding) {
        this@FilterElementViewHolder.element = item

        title.text = item.item.title
        checkBox.isChecked = item.isSelected
    }
}
