/*
 * Navigation commands the dashboard can issue, either to chat creation or to the filter screen,
 * which receives its data as arguments.
 */
package ru.draroza.screens.scenes.dashboard.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.dashboard.store.models.NavigationTab

sealed class DashboardNavigation : NavigationCommand {

    data object NavToCreateChat : DashboardNavigation()
    /**
     * Carries both the filters offered for the tab and the current selection, each as element
     * lists keyed by filter group.
     */
    data class NavToFilters(
        val selectedTab: NavigationTab,
        val isMultiselect: Boolean,
        val availableFilters: Map<FilterGroup, List<FilterElementType>>,
        val selectedFilters: Map<FilterGroup, List<FilterElementType>>
    ) : DashboardNavigation()
}
