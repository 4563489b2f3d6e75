/*
 * Builds views for ResultCard poll options. isForViewType claims that subtype, and
 * onCreateViewHolder inflates the result card layout into a holder that gets no click callback.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.options

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.options.PollOptionResultCardViewHolder

class PollOptionResultCardDelegate :
    BaseAdapterDelegate<PollOptionItem.ResultCard, PollOptionItem, PollOptionResultCardViewHolder>() {
    override fun isForViewType(item: PollOptionItem): Boolean {
        return item is PollOptionItem.ResultCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollOptionResultCardViewHolder {
        // The parent supplies layout params, and attachToRoot is false because the list attaches
        // the holder's view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_poll_option_result_card, parent, false)

        return PollOptionResultCardViewHolder(view)
    }
}
