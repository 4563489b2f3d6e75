/*
 * Converts between the saved event id and PollState in both directions, carrying eventId only.
 */
@file:JvmName("PollStateParcelableKt")

package ru.draroza.screens.scenes.pollStories.poll.ui

import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

fun PollStateParcelable.toState() = PollState(
    eventId = eventId
)

fun PollState.toParcelable() = PollStateParcelable(
    eventId = eventId
)
