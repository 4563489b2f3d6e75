/*
 * Drives the poll results question list through a delegation adapter with a diff callback. It
 * registers one delegate for question cards and one for shimmer placeholders.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter

import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.questions.QuestionCardDelegate
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.questions.QuestionShimmerCardDelegate

class QuestionsAdapter() : BaseDelegationAdapter<QuestionItem>(object : BaseItemCallback<QuestionItem>() {
    override fun areItemsTheSame(oldItem: QuestionItem, newItem: QuestionItem): Boolean {
        return when {
            // Only two Card items can match, by equal question. Any pairing with a shimmer item
            // reports false, so placeholders are replaced rather than rebound.
            oldItem is QuestionItem.Card && newItem is QuestionItem.Card ->
                oldItem.question == newItem.question

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: QuestionItem, newItem: QuestionItem): Boolean {
        return when {
            oldItem is QuestionItem.Card && newItem is QuestionItem.Card ->
                oldItem.options.size == newItem.options.size &&
                    oldItem.options.zip(newItem.options).all { (oldOption, newOption) -> oldOption == newOption}
            else -> false
        }
    }
}
) {
    init {
        delegatesManager += QuestionCardDelegate()
        delegatesManager += QuestionShimmerCardDelegate()
    }
}
