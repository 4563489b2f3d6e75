/*
 * Connects the invite store to Cicerone navigation: it dispatches Init once on creation, then
 * turns each navigation command from the store into a router call.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.AppInviteStore
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.AppInviteOwnerScreen
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class AppInviteViewModel(
    store: AppInviteStore,
    private val router: Router
) : BaseViewModel<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>(store) {
    init {
        // Sent from init, so the store gets Init once per view model instance rather than on every
        // view recreation.
        dispatch(AppInviteAction.Init)
    }

    override fun handle(navigationCommand: AppInviteNavigation) {
        when (navigationCommand) {
            is AppInviteNavigation.NavToProfilePublic -> router.navigateTo(
                ProfilePublicScreen(navigationCommand.id).fragment
            )
            is AppInviteNavigation.NavToAppInviteOwner -> router.navigateTo(AppInviteOwnerScreen.fragment)
            is AppInviteNavigation.NavToReferralUsers -> {  }
            // Leaves the current screen through the router's exit.
            AppInviteNavigation.Back -> router.exit()
        }
    }
}
