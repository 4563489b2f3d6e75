/*
 * Holds the rating screen's immutable state, and every field has a default, so RatingState() alone
 * gives a starting screen. Updates happen by copying the data class, and isLoading is derived from
 * active.
 */
package ru.draroza.screens.scenes.ratingStories.rating.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

data class RatingState(
    val active: ActiveState = ActiveState.None,

    val currentUser : User? = null,

    val periodItems: List<PeriodItem> = emptyList(),
    val historyTabs: List<TabItem> = TabItem.createRatingTabs(),
    val myRatingTabs: List<TabItem> = TabItem.createRatingTabs(),
    val items: List<RatingItem> = RatingItem.makeRatingLoadingItems(),
    val usersFilters: Map<FilterGroup, List<FilterElementType>> = createDefaultUsersFilters(),
) : State {
    /**
     * True only when active is InProgress, while None and any other ActiveState value read as
     * false.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

    companion object {
        /**
         * Serves as the default for usersFilters, so each state built without that argument gets a
         * new map that selects one element in each of three groups.
         */
        fun createDefaultUsersFilters(): Map<FilterGroup, List<FilterElementType>> {
            return mapOf(
                FilterGroup.BY_PERIOD to listOf(FilterElementType.BY_PERIOD_ALL),
                FilterGroup.TERRITORIALLY to listOf(FilterElementType.TERRITORIALLY_FEDERAL),
                FilterGroup.BY_EVENTS to listOf(FilterElementType.BY_EVENTS_FEDERAL)
            )
        }
    }
}
