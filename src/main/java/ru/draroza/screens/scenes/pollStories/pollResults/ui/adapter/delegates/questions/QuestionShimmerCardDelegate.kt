/*
 * Lets the poll results question list show loading cards: isForViewType picks out
 * QuestionItem.Shimmer and onCreateViewHolder wraps an inflated item_question_shimmer view in its
 * holder.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.delegates.questions

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem
import ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.questions.QuestionShimmerViewHolder

/**
 * Builds the loading placeholder rows for QuestionItem.Shimmer.
 */
class QuestionShimmerCardDelegate :
    BaseAdapterDelegate<QuestionItem.Shimmer, QuestionItem, QuestionShimmerViewHolder>() {
    override fun isForViewType(item: QuestionItem): Boolean {
        return item is QuestionItem.Shimmer
    }

    override fun onCreateViewHolder(parent: ViewGroup): QuestionShimmerViewHolder {
        // The view is inflated against parent without being attached, which lets its layout params
        // come from parent while the list decides when to add it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question_shimmer, parent, false)

        return QuestionShimmerViewHolder(view)
    }
}
