/*
 * Connects the team details store to the screen. It sends `Init` once at construction and maps the
 * store's navigation commands to Cicerone router calls.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dashboard.DashboardScreen
import ru.draroza.screens.scenes.teamStories.teamDetails.store.TeamDetailsStore
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsViewModel(
    store: TeamDetailsStore,
    private val router: Router
) : BaseViewModel<TeamDetailsState, TeamDetailsAction, TeamDetailsEvent, TeamDetailsNavigation>(store) {

    /**
     * This runs once per view model instance, so a fragment that is recreated while the view model
     * survives does not send `Init` again.
     */
    init {
        dispatch(TeamDetailsAction.Init)
    }

    /**
     * `Back` leaves the current screen. `NavToDashboard` replaces the whole back stack with the
     * dashboard, so pressing back afterwards does not return here.
     */
    override fun handle(navigationCommand: TeamDetailsNavigation) {
        when (navigationCommand) {
            is TeamDetailsNavigation.Back -> router.exit()
            is TeamDetailsNavigation.NavToDashboard -> router.newRootScreen(DashboardScreen.fragment)
        }
    }
}
