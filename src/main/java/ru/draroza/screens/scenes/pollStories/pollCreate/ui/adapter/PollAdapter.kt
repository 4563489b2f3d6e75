/*
 * Feeds PollItem entries to a delegation adapter whose only delegate renders PollItem.Card and
 * passes the more-button callback to each card. Two cards count as the same item when their polls
 * are equal.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollItem
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter.delegates.polls.PollCardDelegate

internal class PollAdapter(
    onMoreButtonClick: () -> Unit,
) : BaseDelegationAdapter<PollItem>(
    itemCallback = object : BaseItemCallback<PollItem>() {
        override fun areItemsTheSame(oldItem: PollItem, newItem: PollItem): Boolean =
            oldItem is PollItem.Card && newItem is PollItem.Card &&
                oldItem.poll == newItem.poll

        /**
         * Options are paired by position with zip. A null old option list gives false, and a null
         * new list is treated as empty.
         */
        override fun areContentsTheSame(oldItem: PollItem, newItem: PollItem): Boolean =
            oldItem is PollItem.Card && newItem is PollItem.Card &&
                oldItem.poll.options?.zip(newItem.poll.options ?: listOf())?.all { item -> item.first == item.second } ?: false
    }
) {
    init {
        delegatesManager += PollCardDelegate(onMoreButtonClick = onMoreButtonClick)
    }
}
