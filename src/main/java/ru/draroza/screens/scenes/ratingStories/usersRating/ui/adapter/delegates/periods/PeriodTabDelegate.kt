/*
 * Builds and matches the list cells for PeriodItem.Tab entries, so every holder it creates shares
 * the one tab click listener passed into this delegate.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.periods

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.viewHolders.periods.PeriodTabViewHolder

class PeriodTabDelegate(
    private val onItemClickListener: (PeriodItem.Tab) -> Unit
) : BaseAdapterDelegate<PeriodItem.Tab, PeriodItem, PeriodTabViewHolder>() {

    override fun isForViewType(item: PeriodItem): Boolean {
        return item is PeriodItem.Tab
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): PeriodTabViewHolder {
        return PeriodTabViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_period_tab, parent, false),
            onItemClickListener
        )
    }
}
