/*
 * Shows one poll card as a vertical nested RecyclerView whose own PollOptionAdapter lists the
 * card's options. The more button forwards taps to the callback. All wiring happens once in init,
 * so a recycled holder keeps its adapter and listener, and bind only swaps the option list.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.ui.adapter.holders.polls

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPollCardBinding
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.PollOptionAdapter

internal class PollCardViewHolder(
    private val onMoreButtonClick: () -> Unit,
    containerView: View,
) : BaseLocalizationViewHolder<PollItem.Card>(containerView) {

    private val binding: ItemPollCardBinding = ItemPollCardBinding.bind(containerView)
    private var adapter: PollOptionAdapter? = null

    init {
        adapter = PollOptionAdapter()

        binding.moreButton.setOnClickListener {
            onMoreButtonClick.invoke()
        }

        binding.optionItems.layoutManager =
            LinearLayoutManager(binding.optionItems.context, RecyclerView.VERTICAL, false)
        binding.optionItems.adapter = adapter
    }

    override fun bind(item: PollItem.Card) {
        // Runs on every bind because the holder may be reused for a different card, so its option
        // rows must be replaced each time.
        adapter?.setItems(item.pollOptions)
    }
}
