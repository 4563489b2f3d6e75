/*
 * View holder for one search card. It keeps the last bound card, shows its title, colours the row
 * by selection, and reports label clicks with the stored card.
 */
package ru.draroza.screens.scenes.searchStories.searchAny.ui.adapter.holders

import android.view.View
import androidx.core.content.ContextCompat
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemSearchAnyCardBinding
import ru.draroza.screens.scenes.searchStories.searchAny.store.models.SearchAnyItem

class SearchAnyCardViewHolder(
    private val onItemClick: (SearchAnyItem) -> Unit,
    containerView: View
) : BaseViewHolder<SearchAnyItem.Card>(containerView) {

    /**
     * Null until the first bind, and the listener from init reads it so a reused holder reports
     * its current card.
     */
    private var searchItem: SearchAnyItem? = null

    private val binding = ItemSearchAnyCardBinding.bind(containerView)

    init {
        with(binding) {
            label.setOnClickListener {
                // A click before any bind does nothing, because searchItem is still null.
                searchItem?.let(onItemClick)
            }
        }
    }

    override fun bind(item: SearchAnyItem.Card) {
        binding.apply {
            this@SearchAnyCardViewHolder.searchItem = item
            title.setText(item.item.title)
            root.setBackgroundColor(
                when {
                    // Selected cards get ripple_on_surface and others white, and each bind sets
                    // the colour so a reused row never keeps its old one.
                    item.isSelected -> ContextCompat.getColor(context, R.color.ripple_on_surface)
                    else            -> ContextCompat.getColor(context, R.color.white)
                }
            )
        }
    }
}
