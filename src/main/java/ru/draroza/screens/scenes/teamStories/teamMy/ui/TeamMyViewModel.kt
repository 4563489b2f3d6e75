/*
 * Runs the screen that shows the user's own team. It sends the store a single Init action when it
 * is created. It then turns each navigation command from the store into a forward router
 * transition to the matching screen. Any ids the command carries are passed on to that screen.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.eventsStories.eventDetails.EventDetailsScreen
import ru.draroza.screens.scenes.messenger.chat.ChatScreen
import ru.draroza.screens.scenes.teamStories.teamDetails.TeamDetailsScreen
import ru.draroza.screens.scenes.teamStories.teamInvite.TeamInviteScreen
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.TeamJoinRequestsScreen
import ru.draroza.screens.scenes.teamStories.teamMembers.TeamMembersScreen
import ru.draroza.screens.scenes.teamStories.teamMy.store.TeamMyStore
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState
import ru.draroza.screens.scenes.teamStories.teamRates.TeamRatesScreen

class TeamMyViewModel(store: TeamMyStore, private val router: Router) :
    BaseViewModel<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>(store) {
    /**
     * Runs once for each instance, right after the base constructor, so the store gets Init before
     * any caller can use this view model.
     */
    init {
        dispatch(TeamMyAction.Init)
    }

    /**
     * Each branch uses navigateTo, so the new screen is pushed on top and going back returns here.
     * The member-list command also passes whether the user owns the team. The rating and invite
     * commands carry no arguments.
     */
    override fun handle(navigationCommand: TeamMyNavigation) {
        when (navigationCommand) {
            is TeamMyNavigation.NavToTeamDetails -> router.navigateTo(
                TeamDetailsScreen(navigationCommand.id).fragment
            )
            is TeamMyNavigation.NavToTeamJoinRequests -> router.navigateTo(
                TeamJoinRequestsScreen(navigationCommand.id).fragment
            )
            is TeamMyNavigation.NavToTeamMembers -> router.navigateTo(
                TeamMembersScreen(navigationCommand.id, navigationCommand.isOwner).fragment
            )
            is TeamMyNavigation.NavToChat -> router.navigateTo(
                ChatScreen(navigationCommand.id).fragment,
            )
            is TeamMyNavigation.NavToRating -> router.navigateTo(TeamRatesScreen().fragment)
            is TeamMyNavigation.NavToEvent -> router.navigateTo(
                EventDetailsScreen(navigationCommand.id).fragment,
            )
            is TeamMyNavigation.NavToTeamInvite -> router.navigateTo(TeamInviteScreen.fragment)
        }
    }
}
