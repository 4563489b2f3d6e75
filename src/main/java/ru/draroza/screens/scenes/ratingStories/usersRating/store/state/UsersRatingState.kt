/*
 * Holds everything the users rating screen shows, as an immutable State for the MVI store: the
 * event id, the loading status, the next page to request, the rating and period rows, and the
 * chosen filters. A fresh instance starts InProgress on page 1, with the rating list built by
 * RatingItem.makeCardLoadingItems(10), no periods, and the default filter map below.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.filters.SearchFilterElement
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

data class UsersRatingState(
    val eventId: Int = 0,
    val active: ActiveState = ActiveState.InProgress,
    val requestType: RequestType = RequestType.DEFAULT,
    val nextPage: Int = 1,
    val userId: Int = 0,
    val ratingItems: List<RatingItem> = RatingItem.makeCardLoadingItems(10),
    val periodItems: List<PeriodItem> = emptyList(),
    val filters: Map<FilterGroup, List<FilterElementType>> = createDefaultUsersFilters(),
    val searchFilters: List<SearchFilterElement> = SearchFilterElement.createUserSearchFilters(),
) : State {
    companion object {
        /**
         * Gives each of the three filter groups exactly one selected element: all periods, federal
         * territory and federal events. Both the `filters` default and any caller wanting to reset
         * the filters get this same map.
         */
        fun createDefaultUsersFilters(): Map<FilterGroup, List<FilterElementType>> {
            return mapOf(
                FilterGroup.BY_PERIOD to listOf(FilterElementType.BY_PERIOD_ALL),
                FilterGroup.TERRITORIALLY to listOf(FilterElementType.TERRITORIALLY_FEDERAL),
                FilterGroup.BY_EVENTS to listOf(FilterElementType.BY_EVENTS_FEDERAL),
            )
        }
    }
}
