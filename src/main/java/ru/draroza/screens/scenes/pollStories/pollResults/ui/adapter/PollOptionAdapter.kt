/*
 * Feeds poll option rows into a delegation adapter. The item callback decides which rows of a new
 * list match old ones and whether they need rebinding, and the delegates registered in init create
 * holders for Card and ResultCard items. The optional click handler goes only to the Card
 * delegate, so result cards are built without it.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter

import ru.draroza.data.models.events.Option
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.options.PollOptionCardDelegate
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.options.PollOptionResultCardDelegate

class PollOptionAdapter(
    onItemClick: ((Option) -> Unit)? = null
) : BaseDelegationAdapter<PollOptionItem>(object : BaseItemCallback<PollOptionItem>() {
    /**
     * Rows match only when both are the same subtype and their options share a uuid. A Card and a
     * ResultCard with one uuid count as different rows, so changing a row's type replaces it
     * instead of rebinding it.
     */
    override fun areItemsTheSame(oldItem: PollOptionItem, newItem: PollOptionItem): Boolean {
        return when {
            oldItem is PollOptionItem.Card && newItem is PollOptionItem.Card ->
                oldItem.item.uuid == newItem.item.uuid
            oldItem is PollOptionItem.NewCard && newItem is PollOptionItem.NewCard ->
                oldItem.item.uuid == newItem.item.uuid
            oldItem is PollOptionItem.ResultCard && newItem is PollOptionItem.ResultCard ->
                oldItem.item.uuid == newItem.item.uuid
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: PollOptionItem, newItem: PollOptionItem): Boolean {
        return when {
            // Content is compared on selection, correctness, custom flag and value only. Any pair
            // not matched by these two branches reports false and is always rebound.
            oldItem is PollOptionItem.Card && newItem is PollOptionItem.Card -> oldItem.item.isSelected == newItem.item.isSelected &&
                    oldItem.item.isCorrect == newItem.item.isCorrect &&
                    oldItem.item.custom == newItem.item.custom &&
                    oldItem.item.value == newItem.item.value
            oldItem is PollOptionItem.ResultCard && newItem is PollOptionItem.ResultCard -> oldItem.item.isSelected == newItem.item.isSelected &&
                    oldItem.item.isCorrect == newItem.item.isCorrect &&
                    oldItem.item.custom == newItem.item.custom &&
                    oldItem.item.value == newItem.item.value
            else -> false
        }
    }
}
) {
    // Each delegate accepts exactly one subtype in isForViewType, so the two registrations never
    // claim the same item.
    init {
        delegatesManager += PollOptionCardDelegate(onItemClick)
        delegatesManager += PollOptionResultCardDelegate()
    }
}
