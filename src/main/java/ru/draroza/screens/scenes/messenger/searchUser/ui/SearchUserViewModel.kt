/*
 * Connects the user-search store to navigation: commands emitted by the store are turned into
 * router calls that open a public profile or a chat by id, or exit the screen.
 */
package ru.draroza.screens.scenes.messenger.searchUser.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.messenger.searchUser.store.SearchUserStore
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserAction
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserEvent
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserNavigation
import ru.draroza.screens.scenes.messenger.searchUser.store.state.SearchUserState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class SearchUserViewModel(
    store: SearchUserStore,
    private val router: Router,
) :
    BaseViewModel<SearchUserState, SearchUserAction, SearchUserEvent, SearchUserNavigation>(store) {

    override fun handle(navigationCommand: SearchUserNavigation) {
        // Profile and chat screens are pushed with navigateTo, so returning from them comes back
        // to this screen.
        when (navigationCommand) {
            is SearchUserNavigation.Back -> router.exit()
            is SearchUserNavigation.NavToUser ->
                router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            is SearchUserNavigation.NavToChat -> router.navigateTo(ChatScreen(navigationCommand.id).fragment)
        }
    }

    /**
     * Exits through the router and returns true, reporting the back press as handled.
     */
    override fun back(): Boolean {
        router.exit()
        return true
    }
}
