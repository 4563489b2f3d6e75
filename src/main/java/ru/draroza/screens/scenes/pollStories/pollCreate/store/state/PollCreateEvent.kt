/*
 * Sealed base for the poll-creation store's events, implementing the MVI Event type.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.state

import ru.draroza.mvi.entities.Event

sealed class PollCreateEvent : Event
