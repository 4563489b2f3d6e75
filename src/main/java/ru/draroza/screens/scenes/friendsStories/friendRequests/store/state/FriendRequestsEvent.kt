/*
 * Defines one-off screen events; ShowError holds a message that may be null.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.state

import ru.draroza.mvi.entities.Event

sealed class FriendRequestsEvent : Event {
    data class ShowError(val error : String?) : FriendRequestsEvent()
}
