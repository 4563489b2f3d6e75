/*
 * Builds views for Card poll options. isForViewType claims that subtype, and onCreateViewHolder
 * inflates the card layout and hands the optional click callback to each new holder.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.options

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.data.models.events.Option
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.options.PollOptionCardViewHolder

class PollOptionCardDelegate(private val onItemClick: ((Option) -> Unit)? = null) :
    BaseAdapterDelegate<PollOptionItem.Card, PollOptionItem, PollOptionCardViewHolder>() {
    override fun isForViewType(item: PollOptionItem): Boolean {
        return item is PollOptionItem.Card
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollOptionCardViewHolder {
        // Inflating against the parent without attaching gives the view the parent's layout
        // params. Attaching the view is left to the list itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poll_option_card, parent, false)

        return PollOptionCardViewHolder(view, onItemClick)
    }
}
