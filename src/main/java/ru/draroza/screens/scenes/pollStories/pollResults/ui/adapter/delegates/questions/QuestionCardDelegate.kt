/*
 * Creates views for QuestionItem.Card rows in the results list; isForViewType accepts only that
 * subtype.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.questions

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.questions.QuestionCardViewHolder

class QuestionCardDelegate :
    BaseAdapterDelegate<QuestionItem.Card, QuestionItem, QuestionCardViewHolder>() {
    override fun isForViewType(item: QuestionItem): Boolean {
        return item is QuestionItem.Card
    }

    override fun onCreateViewHolder(parent: ViewGroup): QuestionCardViewHolder {
        // Each call inflates a fresh question card layout, sized by the parent but not yet
        // attached, and wraps it in a new holder.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_card, parent, false)

        return QuestionCardViewHolder(view)
    }
}
