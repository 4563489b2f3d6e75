/*
 * Lists the navigation commands the team rating screen can emit: open filters, go back, or open a
 * team's public page.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.entities.NavigationCommand

sealed class TeamRatesNavigation : NavigationCommand {

    /**
     * Carries the offered filters and the current selection in the same group-to-elements map
     * shape, plus the isMultiselect flag.
     */
    data class NavToFilters(
        val availableFilters: Map<FilterGroup, List<FilterElementType>>,
        val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
        val isMultiselect: Boolean
    ) : TeamRatesNavigation()

    data object Back : TeamRatesNavigation()

    data class NavToTeamPublic(val id: Int) : TeamRatesNavigation()
}
