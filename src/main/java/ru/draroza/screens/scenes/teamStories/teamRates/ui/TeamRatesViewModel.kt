/*
 * Connects the team rates store to navigation. The view model sends Init when it is created, then
 * turns each navigation command from the store into one router call: open a team's public page,
 * open filters, or go back.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.filters.FiltersScreen
import ru.draroza.screens.scenes.teamStories.teamPublic.TeamPublicScreen
import ru.draroza.screens.scenes.teamStories.teamRates.store.TeamRatesStore
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesEvent
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesNavigation
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

class TeamRatesViewModel(
    store: TeamRatesStore,
    private val router: Router
) : BaseViewModel<TeamRatesState, TeamRatesAction, TeamRatesEvent, TeamRatesNavigation>(store) {

    init {
        // Runs once per view model instance, so Init is dispatched only when a new instance is
        // created, not again after that.
        dispatch(TeamRatesAction.Init)
    }

    override fun handle(navigationCommand: TeamRatesNavigation) {
        // The when covers the three command types, and each one becomes a single router call.
        when (navigationCommand) {
            is TeamRatesNavigation.NavToTeamPublic -> {
                router.navigateTo(TeamPublicScreen(navigationCommand.id).fragment)
            }
            is TeamRatesNavigation.NavToFilters -> {
                // The filters screen gets TeamRatesFragment's class plus the available filters,
                // selected filters and multiselect flag, all taken unchanged from the command.
                router.navigateTo(FiltersScreen(TeamRatesFragment::class.java, navigationCommand.availableFilters, navigationCommand.selectedFilters, navigationCommand.isMultiselect).fragment)
            }
            is TeamRatesNavigation.Back -> {
                // On the Cicerone router, exit leaves the current screen.
                router.exit()
            }
        }
    }
}
