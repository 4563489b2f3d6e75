/*
 * Renders a poll option after voting as a coloured card with its number, its text and an optional
 * points line. The card colour depends on whether the user picked the option. The points line
 * appears only for a correct answer the user picked in a finished event.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.options

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ru.draroza.design.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemPollOptionResultCardBinding
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem
import ru.draroza.screens.utils.wordDeclinations.WordDeclinationSelector
import ru.draroza.screens.utils.wordDeclinations.WordDeclinations

class PollOptionResultCardViewHolder(
    containerView: View
) : BaseLocalizationViewHolder<PollOptionItem.ResultCard>(containerView) {

    private val binding: ItemPollOptionResultCardBinding =
        ItemPollOptionResultCardBinding.bind(containerView)

    override fun bind(item: PollOptionItem.ResultCard) {
        with(binding) {
            val option = item.item
            // absoluteAdapterPosition is zero-based, so the first card reads "option 1". Because
            // it is read in bind, the number follows the holder's current place in the adapter.
            val optionNumber: Int = absoluteAdapterPosition + 1
            // Options the user picked are dark purple and all others are magenta; the colour is
            // set on every bind so recycled cards don't keep a previous colour.
            val cardBackgroundColor = if (item.item.isSelected) ContextCompat.getColor(context, R.color.dark_purple)
            else ContextCompat.getColor(context, R.color.magenta)
            root.setCardBackgroundColor(cardBackgroundColor)

            title.text = option.value
            this.optionNumber.text = stringProvider.getString(
                ru.draroza.screens.R.string.optionNumber,
                optionNumber
            )
            // The question's points for a correct answer; the three forms let declineWord pick the
            // word form that fits the number.
            val points = item.rateAnswer ?: 0
            // The formatted text gets the raw count plus the declined word for that count, so a
            // missing rateAnswer is shown as 0 with the form chosen for 0.
            stringProvider.getString(
                ru.draroza.screens.R.string.teamMembersCount,
                points,
                WordDeclinationSelector.declineWord(
                    points,
                    WordDeclinations(
                        stringProvider.getString(ru.draroza.screens.R.string.pointDec),
                        stringProvider.getString(ru.draroza.screens.R.string.pointesDec),
                        stringProvider.getString(ru.draroza.screens.R.string.pointsDec)
                    )
                )
            ).let {
                value.text = it
            }

            // The value is true whenever any condition fails, so it means "hide". The line shows
            // only when the option is correct, selected, the event has passed and no answer is
            // incorrect; isCorrect null counts as not correct.
            val needToShowPointsCount = (option.isCorrect != true) ||
                    !option.isSelected ||
                    !item.isEventPassed ||
                    item.containsIncorrectAnswer

            value.isVisible = !needToShowPointsCount
        }
    }
}
