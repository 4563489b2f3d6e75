/*
 * Connects the dashboard store to the Cicerone router: handle turns each navigation command into a
 * screen pushed with navigateTo. Creating the view model dispatches Init, which among other things
 * starts the chat badge fetch.
 */
package ru.draroza.screens.scenes.dashboard.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dashboard.store.DashboardStore
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState
import ru.draroza.screens.scenes.filters.FiltersScreen
import ru.draroza.screens.scenes.home.ui.HomeFragment
import ru.draroza.screens.scenes.messenger.searchUser.SearchUserScreen
import ru.draroza.screens.scenes.teamStories.teamMy.ui.TeamMyFragment

class DashboardViewModel(
    private val router: Router,
    store: DashboardStore
) : BaseViewModel<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>(store) {

    init {
        // Runs once, when the view model is created.
        dispatch(DashboardAction.Init)
    }

    /**
     * The when covers both shown commands, so each one leads to a navigateTo call.
     */
    override fun handle(navigationCommand: DashboardNavigation) {
        // The filters screen's parent class follows the tab: TEAM gives TeamMyFragment, while HOME
        // or any other tab, such as CHATS, gives HomeFragment.
        when (navigationCommand) {
            is DashboardNavigation.NavToCreateChat -> router.navigateTo(SearchUserScreen.fragment)
            // The sheet opens over the visible tab screen, which receives the chosen filters as
            // its FiltersListener.
            is DashboardNavigation.NavToFilters -> router.navigateTo(
                FiltersScreen(
                    parent = if (navigationCommand.selectedTab == NavigationTab.TEAM) TeamMyFragment::class.java else HomeFragment::class.java,
                    availableFilters = navigationCommand.availableFilters,
                    selectedFilters = navigationCommand.selectedFilters,
                    isMultiselect = navigationCommand.isMultiselect
                ).fragment
            )
        }
    }
}
