/*
 * View model for the friends screen. It sends Init to the store when it is created and turns
 * navigation commands from the store into Cicerone router calls. Those calls open a public profile
 * or a chat by id, open friend requests, or leave the screen.
 */
package ru.draroza.screens.scenes.friendsStories.friends.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.friendsStories.friendRequests.FriendRequestsScreen
import ru.draroza.screens.scenes.friendsStories.friends.store.FriendsStore
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class FriendsViewModel(store: FriendsStore,
                       private val router: Router
) : BaseViewModel<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>(store) {

    /**
     * Runs once per view model instance, so a recreated fragment that reuses the same view model
     * does not trigger another Init.
     */
    init {
        dispatch(FriendsAction.Init)
    }

    override fun handle(navigationCommand: FriendsNavigation) {
        when (navigationCommand) {
            is FriendsNavigation.NavToProfilePublic -> router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            is FriendsNavigation.NavToFriendRequests -> router.navigateTo(FriendRequestsScreen.fragment)
            is FriendsNavigation.NavToChat -> router.navigateTo(ChatScreen(navigationCommand.id).fragment)
            is FriendsNavigation.Back -> router.exit()
        }
    }
}
