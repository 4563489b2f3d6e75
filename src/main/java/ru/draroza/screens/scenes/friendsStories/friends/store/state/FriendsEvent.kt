/*
 * One-off friends-screen event that reports an error with a nullable message.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.state

import ru.draroza.mvi.entities.Event

sealed class FriendsEvent : Event {
    data class ShowError(val error: String?) : FriendsEvent()
}
