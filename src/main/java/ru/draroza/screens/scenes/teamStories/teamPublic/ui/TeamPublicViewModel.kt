/*
 * View model over TeamPublicStore that dispatches Init once when it is created. It turns the
 * store's navigation commands into Cicerone router transitions to the team details or team members
 * screen.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.teamStories.teamDetails.TeamDetailsScreen
import ru.draroza.screens.scenes.teamStories.teamMembers.TeamMembersScreen
import ru.draroza.screens.scenes.teamStories.teamPublic.store.TeamPublicStore
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

internal class TeamPublicViewModel(
    store: TeamPublicStore,
    private val router: Router,
) : BaseViewModel<
        TeamPublicState,
        TeamPublicAction,
        TeamPublicEvent,
        TeamPublicNavigation,
        >(store) {

    init {
        // Runs once per view model instance, not once per view, so recreating the fragment's view
        // while the same view model is kept does not reload.
        dispatch(TeamPublicAction.Init)
    }

    /**
     * navigateTo pushes the target screen onto the router's back stack. The members screen also
     * gets the isOwner flag from the command.
     */
    override fun handle(navigationCommand: TeamPublicNavigation) {
        when (navigationCommand) {
            is TeamPublicNavigation.NavToTeamDetails -> router.navigateTo(TeamDetailsScreen(navigationCommand.id).fragment)
            is TeamPublicNavigation.NavToTeamMembers -> router.navigateTo(TeamMembersScreen(navigationCommand.id, navigationCommand.isOwner).fragment)
        }
    }
}
