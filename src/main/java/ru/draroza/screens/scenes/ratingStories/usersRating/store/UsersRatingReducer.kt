/*
 * Builds the users-rating screen state from each action: period tabs, filter map, request type,
 * page counter and the rating list. Filter and period actions reset to page one with a default
 * request, and OnBottomReached switches to paging. The Loading, Failed and Succeed rating actions
 * then add placeholders, strip the paging marker, or merge the fetched page through reduceItems.
 */
package ru.draroza.screens.scenes.ratingStories.usersRating.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.PeriodItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingData
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingAction
import ru.draroza.screens.scenes.ratingStories.usersRating.store.state.UsersRatingState

internal class UsersRatingReducer : Reducer<UsersRatingState, UsersRatingAction> {

    /**
     * Actions with no branch fall through to else and return the state unchanged, so a new action
     * type does nothing until a branch is added here.
     */
    override fun reduce(action: UsersRatingAction, state: UsersRatingState): UsersRatingState =
        when (action) {
            is UsersRatingAction.Init -> {
                // Every period filter becomes a tab, and only BY_PERIOD_ALL starts selected.
                val periodItems = FilterGroup.createPeriodFilters()
                    .map { filter -> PeriodItem.Tab(filter, filter == FilterElementType.BY_PERIOD_ALL) }

                state.copy(periodItems = periodItems)
            }


            /**
            ** RATING
            ***/
            is UsersRatingAction.RatingProgress.Loading -> {
                val newItems = when (state.requestType) {
                    // A default request replaces the shown list with ten loading cards.
                    RequestType.DEFAULT -> RatingItem.makeCardLoadingItems(10)
                    // Paging keeps the loaded cards and appends one Paging marker, which Failed
                    // and reduceItems remove again.
                    RequestType.PAGING -> state.ratingItems.toMutableList()
                        .apply { add(RatingItem.Paging) }
                }

                state.copy(active = ActiveState.InProgress, ratingItems = newItems)
            }
            is UsersRatingAction.RatingProgress.Failed -> state.copy(active = ActiveState.Error, ratingItems = state.ratingItems.filterNot { it is RatingItem.Paging })
            is UsersRatingAction.RatingProgress.Succeed -> reduceItems(state, action.items)
            is UsersRatingAction.OnBottomReached -> state.copy(requestType = RequestType.PAGING)

            /**
            ** FILTERS
            ***/
            is UsersRatingAction.CurrentFilters -> state.copy(
                filters = action.filters,
                requestType = RequestType.DEFAULT,
                nextPage = 1,
                periodItems = action.periodItems
            )

            is UsersRatingAction.OnFiltersChange -> {
                val filters = action.filters.toMutableMap()

                // A missing or empty period entry is filled with BY_PERIOD_ALL, so the period
                // entry is never empty after this action.
                if (filters.getOrDefault(FilterGroup.BY_PERIOD, emptyList()).isEmpty())
                    filters[FilterGroup.BY_PERIOD] = listOf(FilterElementType.BY_PERIOD_ALL)

                // Tabs are reselected from the period entry, and filterIsInstance drops any
                // PeriodItem that is not a Tab.
                val tabs = state.periodItems.filterIsInstance<PeriodItem.Tab>()
                    .map { tab ->
                        tab.copy(isSelected = filters.getOrDefault(FilterGroup.BY_PERIOD, emptyList()).contains(tab.item))
                    }
                state.copy(
                    filters = filters,
                    searchFilters = action.searchFilters,
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                    periodItems = tabs
                )
            }

            /**
            ** PERIODS
            ***/
            is UsersRatingAction.OnPeriodClick -> {
                // A tab is selected when it equals the clicked item, and the period filter is
                // replaced by that item's single element.
                val tabs = state.periodItems.filterIsInstance<PeriodItem.Tab>()
                    .map { tab -> tab.copy(isSelected = action.item == tab) }

                val filters = state.filters.toMutableMap()
                filters[FilterGroup.BY_PERIOD] = listOf(action.item.item)
                state.copy(
                    filters = filters,
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                    periodItems = tabs
                )
            }

            else -> state
        }

    /**
     * On page one the old list, including loading cards, is discarded. On later pages the kept
     * list loses its Shimmer and Paging entries before the new cards are appended. Example:
     * nextPage 2 with 20 cards plus Paging and 20 fetched users gives 40 cards. A null or empty
     * result on page one yields only EmptyUsersDescription.
     */
    private fun reduceItems(state: UsersRatingState, items: RatingUsers? = null): UsersRatingState {
        val current = items?.data
            ?.map { RatingItem.UserCard(item = RatingData.fromRatingUser(it)) }
            .orEmpty()
        val existing = if (state.nextPage == 1) emptyList() else state.ratingItems
            .filter { item -> item !is RatingItem.Shimmer && item !is RatingItem.Paging }
        // A null response or null next page resets the counter to 1, so the following successful
        // load replaces the list instead of appending to it.
        val nextPage = items?.getNextPage() ?: 1

        val finalItems = existing + current
        return state.copy(
            ratingItems = finalItems.takeIf(List<RatingItem>::isNotEmpty)
                ?: listOf(RatingItem.EmptyUsersDescription),
            nextPage = nextPage,
            active = ActiveState.Success
        )
    }
}
