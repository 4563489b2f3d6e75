/*
 * Shows one poll option as a tappable card. bind stores the current item and fills its title and
 * check icon. The label's click listener, set once in init, reads that stored field at click time,
 * so a recycled holder reports the option it was bound to last.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.options

import android.view.View

import ru.draroza.data.models.events.Option
import ru.draroza.data.models.events.QuestionType
import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPollOptionCardBinding
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

class PollOptionCardViewHolder(
    containerView: View,
    private val onItemClick: ((Option) -> Unit)? = null
) : BaseLocalizationViewHolder<PollOptionItem.Card>(containerView) {

    private val binding: ItemPollOptionCardBinding = ItemPollOptionCardBinding.bind(containerView)

    private var optionItem: PollOptionItem? = null

    init {
        with(binding) {
            label.setOnClickListener {
                if (optionItem != null) {
                    // The cast holds because bind only stores a PollOptionItem.Card; a click
                    // before the first bind does nothing.
                    onItemClick?.invoke((optionItem as PollOptionItem.Card).item)
                }
            }
        }
    }

    override fun bind(item: PollOptionItem.Card) {
        with(binding) {
            this@PollOptionCardViewHolder.optionItem = item
            val option = item.item
            title.text = option.value
            val checkIconCheckedResId =
                if (option.questionType == QuestionType.MULTISELECT) R.drawable.ic_check_square
                else R.drawable.ic_check_white
            // Single-choice options show no icon when unselected, because resource id 0 leaves the
            // ImageView without a drawable.
            val checkIconUncheckedResId =
                if (option.questionType == QuestionType.MULTISELECT) R.drawable.ic_square_white
                else 0

            // For example, a selected MULTISELECT option shows ic_check_square and an unselected
            // one shows ic_square_white.
            checkIcon.setImageResource(
                if (option.isSelected) checkIconCheckedResId
                else checkIconUncheckedResId
            )
        }
    }
}
