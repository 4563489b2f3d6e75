/*
 * Holds the screen state for a team rating list tied to one event: loading status, paging
 * position, the shown rating and period items, and the chosen filters. A new state starts on page
 * 1 with ten loading placeholder cards, so the first render shows placeholders until real items
 * replace them.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

data class TeamRatesState(
    val eventId: Int,
    val active: ActiveState = ActiveState.InProgress,
    val requestType: RequestType = RequestType.DEFAULT,
    val nextPage: Int = 1,
    val userId: Int = 0,
    val ratingItems: List<RatingItem> = RatingItem.makeCardLoadingItems(10),
    val periodItems: List<PeriodItem> = listOf(),
    val filters: Map<FilterGroup, List<FilterElementType>> = createDefaultTeamsFilters(),
) : State {
    companion object {
        /**
         * Default selection has one element per group: all periods, federal territory and federal
         * events.
         */
        fun createDefaultTeamsFilters() = mapOf(
            FilterGroup.BY_PERIOD to listOf(FilterElementType.BY_PERIOD_ALL),
            FilterGroup.TERRITORIALLY to listOf(FilterElementType.TERRITORIALLY_FEDERAL),
            FilterGroup.BY_EVENTS to listOf(FilterElementType.BY_EVENTS_FEDERAL)
        )
    }
}
