/*
 * Signals for the search screen: an error with nullable text, or a friendship message.
 */
package ru.draroza.screens.scenes.searchStories.search.store.state

import ru.draroza.mvi.entities.Event

sealed class SearchEvent : Event {

    data class ShowError(
        val error: String?
    ) : SearchEvent()

    data object ShowFriendshipMessage : SearchEvent()
}
