/*
 * Declares every action the friends screen store can receive: taps (back, friend requests, chat,
 * user), the bottom-of-list signal, and the three fetch stages for friends, friend requests and
 * chat.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.state

import ru.draroza.data.models.profile.FriendsData
import ru.draroza.mvi.entities.Action

sealed class FriendsAction : Action {
    data object Init : FriendsAction()
    data object OnBackButtonClick : FriendsAction()
    data object OnFriendRequestsClick : FriendsAction()
    data object OnBottomReached : FriendsAction()
    data class OnChatClick(val id: Int) : FriendsAction()
    data class OnUserClick(val id: Int) : FriendsAction()

    /**
     * Each fetch process is a sealed group, so an exhaustive when over it must handle Loading,
     * Failed and Success.
     */
    sealed class FetchFriendsProcess: FriendsAction() {
        data object Loading: FetchFriendsProcess()
        data object Failed: FetchFriendsProcess()
        data class Success(val items: FriendsData): FetchFriendsProcess()
    }
    sealed class FetchFriendRequestsProcess: FriendsAction() {
        data object Loading: FetchFriendRequestsProcess()
        data object Failed: FetchFriendRequestsProcess()
        data class Success(val items: FriendsData): FetchFriendRequestsProcess()
    }
    sealed class FetchChatProcess: FriendsAction() {
        data object Loading: FetchChatProcess()
        data object Failed: FetchChatProcess()
        /**
         * Unlike the friends and requests fetches, chat success carries no payload.
         */
        data object Success: FetchChatProcess()
    }
}
