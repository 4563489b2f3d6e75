/*
 * Connects the public-profile store to Cicerone navigation. Creating the view model dispatches
 * Init once. Each navigation command is mapped to one screen pushed with router.navigateTo, and
 * back leaves the current screen with router.exit.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.CompetitionRequestsScreen
import ru.draroza.screens.scenes.friendsStories.friends.FriendsScreen
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.profileStories.myActivity.MyActivityScreen
import ru.draroza.screens.scenes.profileStories.profileActivity.ProfileActivityScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.store.ProfilePublicStore
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicViewModel(
    store: ProfilePublicStore,
    private val router: Router
) : BaseViewModel<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>(
    store
) {
    /**
     * The Init action is sent as soon as the view model is created, before any user action can be
     * dispatched.
     */
    init {
        dispatch(ProfilePublicAction.Init)
    }

    /**
     * Every branch pushes a new screen on top of this one. The when is an expression, so a new
     * navigation subclass needs a branch here or the code does not compile.
     */
    override fun handle(navigationCommand: ProfilePublicNavigation) = when (navigationCommand) {
        is ProfilePublicNavigation.ProfileActivity -> {
            router.navigateTo(ProfileActivityScreen(navigationCommand.id).fragment)
        }
        ProfilePublicNavigation.MyActivity -> {
            router.navigateTo(MyActivityScreen.fragment)
        }
        is ProfilePublicNavigation.NavToProfilePublic -> {
            // Opening another public profile stacks a fresh instance of this same screen for that
            // id.
            router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
        }
        is ProfilePublicNavigation.NavToAllFriends -> {
            router.navigateTo(FriendsScreen(navigationCommand.id).fragment)
        }
        is ProfilePublicNavigation.NavToChat -> {
            router.navigateTo(ChatScreen(navigationCommand.id).fragment)
        }
        is ProfilePublicNavigation.CompetitionRequests -> {
            router.navigateTo(CompetitionRequestsScreen.fragment)
        }
    }

    /**
     * Pops this screen through the router and always reports the back press as handled by
     * returning true.
     */
    override fun back(): Boolean {
        router.exit()
        return true
    }
}
