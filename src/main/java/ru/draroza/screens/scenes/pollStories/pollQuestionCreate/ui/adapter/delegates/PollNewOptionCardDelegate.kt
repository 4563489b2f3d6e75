package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.ui.adapter.holders.PollNewOptionCardViewHolder

class PollNewOptionCardDelegate(
    private val onDeleteClick: (PollOptionItem.NewCard) -> Unit,
    private val onTextChanges: (PollOptionItem.NewCard, String) -> Unit
) :
    BaseAdapterDelegate<PollOptionItem.NewCard, PollOptionItem, PollNewOptionCardViewHolder>() {
    override fun isForViewType(item: PollOptionItem): Boolean {
        return item is PollOptionItem.NewCard
    }

    override fun onCreateViewHolder(parent: ViewGroup): PollNewOptionCardViewHolder {
        // The parent is passed so its layout params apply, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        return PollNewOptionCardViewHolder(
            onDeleteClick,
            onTextChanges,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_poll_new_option_card, parent, false)
        )
    }

    /**
     * The cast holds because this delegate only creates PollNewOptionCardViewHolder. cleanUp runs
     * when a card is recycled, so a card that only left the window keeps its text and item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as PollNewOptionCardViewHolder).cleanUp()
    }
}
