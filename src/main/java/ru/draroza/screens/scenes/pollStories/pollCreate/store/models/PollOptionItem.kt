package ru.draroza.screens.scenes.pollStories.pollCreate.store.models

import ru.draroza.data.models.events.Option

sealed class PollOptionItem {

    data class Card(
        val item: Option,
    ) : PollOptionItem()

    data class NewCard(
        val item: Option,
    ) : PollOptionItem()

    /**
     * Only the result variant carries event and answer flags and the question's points for a
     * correct answer; containsIncorrectAnswer defaults to false.
     */
    data class ResultCard(
        val item: Option,
        val isEventPassed: Boolean,
        val rateAnswer: Int?,
        val containsIncorrectAnswer: Boolean = false
    ) : PollOptionItem()

}
