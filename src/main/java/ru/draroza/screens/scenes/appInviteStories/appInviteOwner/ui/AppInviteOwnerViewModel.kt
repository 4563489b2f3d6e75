/*
 * Passes fragment actions to AppInviteOwnerStore through BaseViewModel. Navigation commands that
 * reach handle are applied to a Cicerone router. Only two commands exist: one opens a public
 * profile, and the other leaves this screen.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.AppInviteOwnerStore
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen

class AppInviteOwnerViewModel(
    store: AppInviteOwnerStore,
    private val router: Router
) : BaseViewModel<
        AppInviteOwnerState,
        AppInviteOwnerAction,
        AppInviteOwnerEvent,
        AppInviteOwnerNavigation>(store) {
    override fun handle(navigationCommand: AppInviteOwnerNavigation) {
        when(navigationCommand) {
            is AppInviteOwnerNavigation.ProfilePublic -> {
                // navigateTo pushes the profile screen for the command's id onto the back stack,
                // so going back returns here.
                router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
            }
            is AppInviteOwnerNavigation.Back -> {
                // exit closes this screen and returns to the previous one on the router's stack.
                router.exit()
            }
        }
    }
}
