/*
 * Shows one question card in the results list: its number, its text and a nested list of its
 * options. Each holder creates its own PollOptionAdapter once and wires it to the inner
 * RecyclerView in init. bind only swaps that adapter's items, so the inner list is reused across
 * rebinds.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.questions

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.databinding.ItemQuestionCardBinding
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.PollOptionAdapter

class QuestionCardViewHolder(containerView: View) :
    BaseLocalizationViewHolder<QuestionItem.Card>(containerView) {

    private val binding = ItemQuestionCardBinding.bind(containerView)

    /**
     * This holder owns its own adapter instance; it is never shared between question cards.
     */
    private var adapter: PollOptionAdapter? = PollOptionAdapter()

    init {
        with(binding.optionItems) {
            layoutManager = LinearLayoutManager(binding.optionItems.context)
            adapter = this@QuestionCardViewHolder.adapter
        }
    }

    override fun bind(item: QuestionItem.Card) {
        with(binding) {
            val questionNumber = absoluteAdapterPosition + 1
            // Replaces the inner options on every bind so a recycled card never shows another
            // question's options.
            adapter?.setItems(item.options)
            title.text = item.question.question
            number.text = stringProvider.getString(
                R.string.questionNumber,
                questionNumber
            )
        }
    }
}
