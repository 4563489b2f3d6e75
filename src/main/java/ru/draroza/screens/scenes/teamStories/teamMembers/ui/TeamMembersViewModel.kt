/*
 * Wraps TeamMembersStore in a view model that starts the store with Init as soon as it is built.
 * It maps navigation commands onto Cicerone router calls. Opening a public profile pushes that
 * user's screen, while the rights-transfer command leads to no navigation.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.profileStories.profilePublic.ProfilePublicScreen
import ru.draroza.screens.scenes.teamStories.teamMembers.store.TeamMembersStore
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

class TeamMembersViewModel(
    store: TeamMembersStore,
    private val router: Router,
): BaseViewModel<
    TeamMembersState,
    TeamMembersAction,
    TeamMembersEvent,
    TeamMembersNavigation,
    >(store) {

    init {
        // Because this runs in init, Init is sent once for each view model instance, not each time
        // the view is recreated.
        dispatch(TeamMembersAction.Init)
    }

    override fun handle(navigationCommand: TeamMembersNavigation) = when (navigationCommand) {
        is TeamMembersNavigation.NavToProfilePublic -> {
            // navigateTo adds the profile screen for the tapped user's id on top of the back
            // stack.
            router.navigateTo(ProfilePublicScreen(navigationCommand.id).fragment)
        }
        is TeamMembersNavigation.NavToRightsTransfer -> Unit // no navigation performed
    }
}
