/*
 * Sealed navigation commands for the users-rating screen: go back, open the filter screen, or open
 * a public profile by id.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.mvi.entities.NavigationCommand

sealed class UsersRatingNavigation : NavigationCommand {
    data object Back : UsersRatingNavigation()

    /**
     * Carries the available and selected filter maps, the search filters and the multiselect flag
     * together in one value.
     */
    data class NavToFilters(
        val availableFilters: Map<FilterGroup, List<FilterElementType>>,
        val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
        val searchFilters: List<SearchFilterElement>,
        val isMultiselect: Boolean
    ) : UsersRatingNavigation()

    data class NavToProfilePublic(val id: Int) : UsersRatingNavigation()
}
