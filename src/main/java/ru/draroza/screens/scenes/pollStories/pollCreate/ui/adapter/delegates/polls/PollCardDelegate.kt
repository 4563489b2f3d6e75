/*
 * Claims PollItem.Card entries and builds their view holders by inflating the poll card layout. It
 * hands each holder the more-button callback this delegate was created with.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter.delegates.polls

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollItem
import ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter.holders.polls.PollCardViewHolder

internal class PollCardDelegate(
    private val onMoreButtonClick: () -> Unit,
) :
    BaseAdapterDelegate<PollItem.Card, PollItem, PollCardViewHolder>() {

    override fun isForViewType(item: PollItem): Boolean = item is PollItem.Card

    override fun onCreateViewHolder(parent: ViewGroup): PollCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params but leaves attaching it to RecyclerView, which adds item views itself.
        val containerView = inflater.inflate(
            R.layout.item_poll_card,
            parent, false
        )

        return PollCardViewHolder(
            onMoreButtonClick = onMoreButtonClick,
            containerView = containerView,
        )
    }
}
