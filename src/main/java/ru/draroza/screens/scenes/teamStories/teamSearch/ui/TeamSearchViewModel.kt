/*
 * Turns the search screen's navigation commands into Cicerone router calls. Actions and state are
 * handled by the store passed to the base view model.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicScreen
import ru.draroza.screens.scenes.teamStories.teamSearch.store.TeamSearchStore
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

class TeamSearchViewModel(
    store: TeamSearchStore,
    private val router: Router
) : BaseViewModel<TeamSearchState, TeamSearchAction, TeamSearchEvent, TeamSearchNavigation>(store) {

    /**
     * NavToTeamPublic pushes the public team screen on top of the search screen, so going back
     * returns here. Back closes the current screen with router.exit().
     */
    override fun handle(navigationCommand: TeamSearchNavigation) {
        when (navigationCommand) {
            is TeamSearchNavigation.NavToTeamPublic -> {
                // Only the team id from the command is passed on; the public screen's fragment is
                // built from it.
                router.navigateTo(
                    TeamPublicScreen(
                        navigationCommand.id,
                    ).fragment
                )
            }
            is TeamSearchNavigation.Back -> router.exit()
        }
    }
}
