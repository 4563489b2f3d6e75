/*
 * Turns each similar-events action into a new state copy. OnBottomReached and OnRefresh set the
 * request type, and refresh also clears the items and resets nextPage to 1. That request type then
 * decides how the Loading and Failed actions treat the list. Success merges a page through
 * reduceItems, a reaction success patches one card, and any other action leaves the state
 * unchanged.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.events.Events
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState
import ru.draroza.screens.scenes.home.store.models.HomeItem

class SimilarEventsReducer : Reducer<SimilarEventsState, SimilarEventsAction> {

    override fun reduce(action: SimilarEventsAction, state: SimilarEventsState): SimilarEventsState =
        when (action) {
            is SimilarEventsAction.OnBottomReached -> state.copy(
                requestType = RequestType.PAGING
            )

            is SimilarEventsAction.OnRefresh -> state.copy(
                requestType = RequestType.DEFAULT,
                items = emptyList(),
                nextPage = 1
            )

            // A full load shows placeholder cards, paging appends a loader to the current list
            is SimilarEventsAction.EventProgress.Loading -> state.copy(
                items = when (state.requestType) {
                    RequestType.DEFAULT -> HomeItem.makeEventLoadingItems()
                    RequestType.PAGING -> buildList {
                        addAll(state.items)
                        add(HomeItem.EventPaging)
                    }
                }
            )

            is SimilarEventsAction.EventProgress.Failed -> state.copy(
                items = if (state.requestType == RequestType.PAGING) {
                    // On a paging failure the trailing EventPaging loader is dropped and the
                    // loaded cards stay; a failed full load leaves an empty list.
                    state.items.filterIsInstance<HomeItem.EventCard>()
                } else {
                    emptyList()
                }
            )

            is SimilarEventsAction.EventProgress.Succeed -> reduceItems(
                state = state,
                items = action.events
            )

            is SimilarEventsAction.EventReactionProgress.Succeed -> state.copy(
                items = state.items.map { item ->
                    if (item is HomeItem.EventCard && item.item.id == action.eventId) {
                        // Only reactionMe on the card with the matching id changes, and a null
                        // likes stays null.
                        item.copy(item = item.item.copy(likes = item.item.likes?.copy(reactionMe = action.reactionType)))
                    } else {
                        item
                    }
                }
            )

            else -> state
        }

    /**
     * nextPage also serves as the first-page flag. After OnRefresh it is 1, so a response with 3
     * events gives exactly 3 cards. With nextPage 2, the 3 new cards are appended after the
     * existing cards, and loader items are filtered out.
     */
    private fun reduceItems(
        state: SimilarEventsState,
        items: Events,
    ): SimilarEventsState {
        val list = items.data.map { HomeItem.EventCard(it) }
        // The first page replaces the list; later pages keep the loaded cards and drop loaders
        val eventItems = if (state.nextPage == 1) emptyList() else state.items.filterIsInstance<HomeItem.EventCard>()
        // nextPage is taken from the response, and active becomes Success on every page that
        // loads.
        return state.copy(
            nextPage = items.getNextPage(),
            items = eventItems + list,
            active = ActiveState.Success
        )
    }
}
