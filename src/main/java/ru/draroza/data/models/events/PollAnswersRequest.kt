/*
 * Pairs an event id with a map from integer keys to lists of answer values.
 */
package ru.draroza.data.models.events

data class PollAnswersRequest(
    val eventId: Int,
    val answers: HashMap<Int, List<Any>>
)
