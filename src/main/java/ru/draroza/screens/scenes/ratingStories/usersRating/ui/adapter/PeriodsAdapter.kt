/*
 * Lists period tabs through a single delegate, PeriodTabDelegate, which renders each Tab and
 * forwards its clicks to the given listener, while the item callback drives the diff.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.ui.adapter.delegates.periods.PeriodTabDelegate

class PeriodsAdapter(
    onItemClickListener: ((PeriodItem.Tab) -> Unit)
) : BaseDelegationAdapter<PeriodItem>(object : BaseItemCallback<PeriodItem>() {
    override fun areItemsTheSame(oldItem: PeriodItem, newItem: PeriodItem): Boolean {
        // Non-Tab items never match, so the diff treats them as removed and inserted.
        return oldItem is PeriodItem.Tab && newItem is PeriodItem.Tab && oldItem.item == newItem.item
    }

    override fun areContentsTheSame(oldItem: PeriodItem, newItem: PeriodItem): Boolean {
        // Only isSelected is compared, so a tab is reported as changed when its selection flips
        // and for nothing else.
        return oldItem is PeriodItem.Tab && newItem is PeriodItem.Tab &&
                oldItem.isSelected == newItem.isSelected
    }
}) {
    init {
        delegatesManager.plusAssign(PeriodTabDelegate(onItemClickListener))
    }
}
