/*
 * Shows the new answer options of a poll question in a RecyclerView. Items go through a diff
 * callback, and the single delegate registered in init binds each NewCard and reports delete
 * clicks and text changes.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter.delegates.PollNewOptionCardDelegate

class PollNewOptionAdapter(
    onDeleteClick: (PollOptionItem.NewCard) -> Unit,
    onTextChanges: (PollOptionItem.NewCard, String) -> Unit
) : BaseDelegationAdapter<PollOptionItem>(object : BaseItemCallback<PollOptionItem>() {
    /**
     * Two items match only if both are NewCard with the same item.uuid. Any other pair of
     * PollOptionItem values counts as different.
     */
    override fun areItemsTheSame(oldItem: PollOptionItem, newItem: PollOptionItem): Boolean {
        return oldItem is PollOptionItem.NewCard
                && newItem is PollOptionItem.NewCard
                && oldItem.item.uuid == newItem.item.uuid
    }

    override fun areContentsTheSame(
        oldItem: PollOptionItem,
        newItem: PollOptionItem
    ): Boolean {
        // Compares isCorrect, custom and value, so a change to any of them rebinds the card.
        return oldItem is PollOptionItem.NewCard
                && newItem is PollOptionItem.NewCard
                && oldItem.item.isCorrect == newItem.item.isCorrect
                && oldItem.item.custom == newItem.item.custom
                && oldItem.item.value == newItem.item.value
    }
}) {

    init {
        delegatesManager += PollNewOptionCardDelegate(onDeleteClick, onTextChanges)
    }
}
