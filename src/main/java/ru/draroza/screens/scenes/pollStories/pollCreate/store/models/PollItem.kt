/*
 * Wraps one question with its option items as a single card in the poll list.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.models

import ru.draroza.data.models.events.Question

sealed class PollItem {

    data class Card(
        val poll: Question,
        val pollOptions: List<PollOptionItem>
    ) : PollItem()

}
