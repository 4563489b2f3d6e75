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
     * Only the result variant carries event and answer flags; containsIncorrectAnswer defaults to
     * false.
     */
    data class ResultCard(
        val item: Option,
        val isEventPassed: Boolean,
        val containsIncorrectAnswer: Boolean = false
    ) : PollOptionItem()

}
