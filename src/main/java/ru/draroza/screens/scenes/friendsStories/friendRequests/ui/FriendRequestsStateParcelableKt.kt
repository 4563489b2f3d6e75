/*
 * Converts between the singleton and FriendRequestsState; no data crosses, so restoring always
 * yields a default state.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.ui

import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState

fun FriendRequestsStateParcelable.toState(): FriendRequestsState {
    return FriendRequestsState()
}

fun FriendRequestsState.toParcelable() : FriendRequestsStateParcelable {
    return FriendRequestsStateParcelable
}
