/*
 * Shimmer placeholder row in the question list; bind does nothing, so the row shows only its
 * layout.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.ui.adapter.holders.questions

import android.view.View

import ru.draroza.screens.base.adapter.BaseLocalizationViewHolder
import ru.draroza.screens.scenes.pollStories.pollResults.store.models.QuestionItem

class QuestionShimmerViewHolder (containerView: View) :
    BaseLocalizationViewHolder<QuestionItem.Shimmer>(containerView) {
    override fun bind(item: QuestionItem.Shimmer) {

    }
}
