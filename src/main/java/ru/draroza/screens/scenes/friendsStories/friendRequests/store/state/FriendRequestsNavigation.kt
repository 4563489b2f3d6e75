/*
 * Defines the navigation commands of the friend requests screen as NavigationCommand subtypes,
 * each carrying the data its target needs.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.state

import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.entities.NavigationCommand

sealed class FriendRequestsNavigation : NavigationCommand {

    data object Back : FriendRequestsNavigation()

    /**
     * Carries the offered filters and the current selection as separate maps keyed by FilterGroup,
     * plus whether more than one element may be chosen.
     */
    data class NavToFilters(
        val availableFilters: Map<FilterGroup, List<FilterElementType>>,
        val selectedFilters: Map<FilterGroup, List<FilterElementType>>,
        val isMultiselect: Boolean
    ) : FriendRequestsNavigation()

    data class NavToProfilePublic(
        val id: Int
    ) : FriendRequestsNavigation()

}
