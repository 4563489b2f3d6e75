/*
 * Connects the screen's store to Cicerone navigation. It sends Init once, when it is constructed,
 * and the store produces the state and events. Each navigation command becomes a router.navigateTo
 * to the search, rates or public team screen.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.TeamEmptyStore
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicScreen
import ru.draroza.screens.scenes.teamStories.teamRates.TeamRatesScreen
import ru.draroza.screens.scenes.teamStories.teamSearch.TeamSearchScreen

class TeamEmptyViewModel(
    store: TeamEmptyStore,
    private val router: Router,
) : BaseViewModel<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation>(
    store
) {

    init {
        // Because this runs in init, Init is not sent again when the fragment view is recreated
        // while the view model survives.
        dispatch(TeamEmptyAction.Init)
    }

    override fun handle(navigationCommand: TeamEmptyNavigation) {
        when (navigationCommand) {
            is TeamEmptyNavigation.NavToTeamSearch -> {
                // The search screen is used as an object. The rates and public screens are built
                // per call, and the public screen gets the team id from the command.
                router.navigateTo(TeamSearchScreen.fragment)
            }
            is TeamEmptyNavigation.NavToTeamRates -> {
                router.navigateTo(TeamRatesScreen().fragment)
            }
            is TeamEmptyNavigation.NavToTeamPublic -> {
                router.navigateTo(TeamPublicScreen(navigationCommand.id).fragment)
            }
        }
    }

}
