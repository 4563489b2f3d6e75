/*
 * Turns rating-history actions into a new state for a paged list of history cards shown under
 * selectable tabs. Tab selection and reaching the bottom only set requestType and nextPage. The
 * Loading, Succeed or Failed action that follows reads those fields to decide whether to replace
 * the list or append to it, so this order of actions keeps paging consistent.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction.CurrentTabs
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction.OnBottomReached
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction.OnTabSelect
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction.RatingHistoryProgress
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState
import ru.draroza.screens.scenes.ratingStories.usersRating.store.models.RatingItem

internal class RatingHistoryReducer: Reducer<RatingHistoryState, RatingHistoryAction> {
    override fun reduce(
        action: RatingHistoryAction,
        state: RatingHistoryState
    ): RatingHistoryState = when (action) {
        is OnBottomReached -> state.copy(requestType = RequestType.PAGING)
        is OnTabSelect -> {
            // Only the tab whose uuid matches the chosen item ends up selected, and every other
            // tab is cleared.
            val newTabItems = state.tabItems.map { it.copy(isSelected = action.item.uuid == it.uuid) }
            // Going back to page 1 with DEFAULT makes the next Loading show fresh placeholders and
            // the next Succeed replace the list instead of appending to it.
            state.copy(requestType = RequestType.DEFAULT, nextPage = 1, tabItems = newTabItems)
        }
        is RatingHistoryProgress.Failed -> {
            // A failed paging request keeps the loaded pages and drops only its Paging marker.
            state.copy(
                active = ActiveState.Error,
                items = if (state.requestType == RequestType.PAGING) state.items.filterNot { it is RatingItem.Paging } else emptyList()
            )
        }
        is RatingHistoryProgress.Loading -> {
            val updatedItems = when (state.requestType) {
                // While paging, the loaded cards stay and one Paging marker is added at the end.
                RequestType.PAGING -> state.items.toMutableList().apply { add(RatingItem.Paging) }
                // A default load drops the current items and shows ten loading placeholders.
                RequestType.DEFAULT -> RatingItem.makeHistoryLoadingItems(10)
            }
            state.copy(active = ActiveState.InProgress, items = updatedItems)
        }
        is RatingHistoryProgress.Succeed -> reduceItems(state, action.data)
        is CurrentTabs -> {
            // An empty tab list keeps the tabs already in state, so the current selection is not
            // lost.
            val tabItems = if (action.tabs.isEmpty()) state.tabItems else action.tabs
            state.copy(tabItems = tabItems)
        }
        else -> state
    }

    /**
     * For example, with nextPage 2, the items [card, card, Paging] and three new entries give five
     * cards. With nextPage 1, the result is only the three new cards.
     */
    private fun reduceItems(state: RatingHistoryState, items: RatingHistoryData): RatingHistoryState {
        val mappedItems = items.data.map { RatingItem.HistoryCard(it) }
        // The first page replaces the list; later pages drop placeholders and append
        val currentItems = if (state.nextPage == 1)
            emptyList()
        else
            state.items.filter { it !is RatingItem.HistoryShimmer && it !is RatingItem.Paging }

        val updatedItems = currentItems.toMutableList().apply { addAll(mappedItems) }
        // The page number taken from the response becomes nextPage for the following request.
        val needNext = items.getNextPage()
        return state.copy(active = ActiveState.Success, items = updatedItems, nextPage = needNext)
    }

}
