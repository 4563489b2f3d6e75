/*
 * One-off signals for the screen: an error with optional text, or a friendship notice.
 */
package ru.draroza.screens.scenes.messenger.searchUser.store.state

import ru.draroza.mvi.entities.Event

sealed class SearchUserEvent : Event {

    data class ShowError(
        val error: String?
    ) : SearchUserEvent()

    data object ShowFriendshipMessage : SearchUserEvent()
}
