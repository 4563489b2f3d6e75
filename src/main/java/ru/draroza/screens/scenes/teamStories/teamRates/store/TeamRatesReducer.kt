/*
 * Folds team-rating actions into a new state. Init builds the period tabs with "all" selected. A
 * filter change or period click resets the state to a first-page default request. A loading action
 * either shows placeholder cards or appends a paging marker. A failure removes that marker, and a
 * success merges the pages and renumbers places. The requestType and nextPage values set by the
 * earlier actions decide what the later Loading and Succeed actions do with the existing list.
 */
package ru.draroza.screens.scenes.teamStories.teamRates.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesAction
import ru.draroza.screens.scenes.teamStories.teamRates.store.state.TeamRatesState

internal class TeamRatesReducer : Reducer<TeamRatesState, TeamRatesAction> {

    override fun reduce(
        action: TeamRatesAction,
        state: TeamRatesState
    ): TeamRatesState {
        // Any action not matched below returns the state unchanged.
        return when (action) {
            is TeamRatesAction.Init ->
                state.copy(
                    periodItems = FilterGroup.createPeriodFilters()
                        .map { type ->
                            PeriodItem.Tab(type, type == FilterElementType.BY_PERIOD_ALL)
                        }
                )
            is TeamRatesAction.OnBottomReached ->
                state.copy(
                    requestType = RequestType.PAGING
                )
            is TeamRatesAction.RatingProgress.Loading ->
                state.copy(
                    active = ActiveState.InProgress,
                    ratingItems = when (state.requestType) {
                        // A default request replaces the whole list with ten loading placeholder
                        // cards.
                        RequestType.DEFAULT -> RatingItem.makeCardLoadingItems(10)
                        // A paging request keeps the cards already shown and appends one Paging
                        // marker at the end.
                        RequestType.PAGING -> state.ratingItems.toMutableList()
                            .apply { add(RatingItem.Paging) }
                    }
                )

            is TeamRatesAction.RatingProgress.Failed ->
                state.copy(
                    active = ActiveState.Error,
                    ratingItems = state.ratingItems.filterNot { it is RatingItem.Paging }
                )
            is TeamRatesAction.RatingProgress.Succeed ->
                reduceItems(
                    state = state,
                    items = action.items
                )

            is TeamRatesAction.OnFiltersChange -> {
                // A missing or empty period group becomes BY_PERIOD_ALL, so {BY_PERIOD: []} turns
                // into {BY_PERIOD: [BY_PERIOD_ALL]}, and exactly that tab is then marked selected.
                val newFilters = action.filters.toMutableMap()
                if (newFilters.getOrDefault(FilterGroup.BY_PERIOD, emptyList()).isEmpty())
                    newFilters[FilterGroup.BY_PERIOD] = listOf(FilterElementType.BY_PERIOD_ALL)
                state.copy(
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                    periodItems = state.periodItems
                        .filterIsInstance<PeriodItem.Tab>()
                        .map { tab ->
                            tab.copy(isSelected = newFilters.getOrDefault(FilterGroup.BY_PERIOD, emptyList()).contains(tab.item))
                        },
                    filters = newFilters
                )
            }

            is TeamRatesAction.OnPeriodClick -> {
                // Only Tab items survive the filter, and the selected one is the tab equal to the
                // clicked item.
                val periodItems = state.periodItems
                    .filterIsInstance<PeriodItem.Tab>()
                    .map { tab -> tab.copy(isSelected = action.item == tab) }
                // Other filter groups stay as they are, and only BY_PERIOD is replaced with the
                // single clicked period.
                val filters = state.filters.toMutableMap()
                    .apply { set(FilterGroup.BY_PERIOD, listOf(action.item.item)) }
                state.copy(
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                    periodItems = periodItems,
                    filters = filters,
                )
            }

            else -> state
        }
    }

    private fun reduceItems(
        state: TeamRatesState,
        items: TeamsRating? = null,
    ): TeamRatesState {

        // If items or its data is null, the result is an empty page.
        val newItems = items?.data?.map {
            RatingItem.TeamCard(
                item = RatingData.fromRatingTeam(it)
            )
        } ?: emptyList()

        // When nextPage is 1, this is a fresh load and earlier cards are discarded. On later
        // pages, only the existing TeamCard items are kept, which drops the Paging marker and any
        // other non-card item.
        val oldItems =
            when (state.nextPage) {
                1 -> emptyList()
                else -> state.ratingItems
            }
                .filterIsInstance<RatingItem.TeamCard>()

        // Without a next page from the response, nextPage falls back to 1.
        val nextPage = items?.getNextPage() ?: 1

        // Positions are renumbered from 1 across old and new pages
        val ratingItems = (oldItems + newItems)
            .mapIndexed { index, ratingUserItem ->
                ratingUserItem.copy(
                    item = ratingUserItem.item.copy(place = index + 1)
                )
            }
            .ifEmpty {
                // When neither the old nor the new list has a card, a single empty-description
                // item is shown. Otherwise, for example, 20 old and 10 new cards get places 1 to
                // 30.
                listOf(RatingItem.EmptyUsersDescription)
            }

        return state.copy(
            active = ActiveState.Success,
            nextPage = nextPage,
            ratingItems = ratingItems
        )
    }
}
