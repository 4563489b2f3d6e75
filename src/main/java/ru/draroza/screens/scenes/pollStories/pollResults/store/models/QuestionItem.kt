/*
 * Models result-list rows: a Card pairs a question with its option items, and Shimmer is a loading
 * placeholder.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.models

import ru.draroza.data.models.events.Question
import ru.draroza.screens.scenes.pollStories.pollCreate.store.models.PollOptionItem

sealed class QuestionItem {
    data class Card(
        val question: Question,
        val options: List<PollOptionItem>
    ) : QuestionItem()

    data object Shimmer : QuestionItem()

    companion object {
        /**
         * Builds five references to the same Shimmer object.
         */
        fun makeLoadingItems(): List<Shimmer> = Array(5) { Shimmer }.toList()
    }
}
