/*
 * Turns each HomeAction into a new HomeState by copying the old one, keeping the event rows, the
 * stories strip and their progress flags in step. Loading runs in two phases. Refresh, filter or
 * bottom-reached actions first set nextPage and requestType. The later EventProgress actions then
 * read those fields to choose between shimmer placeholders, an appended paging row, or keeping
 * earlier cards. The stories header is placed first whenever events or stories arrive, so either
 * response may come first.
 */
package ru.draroza.screens.scenes.home.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.stories.StoryHeader
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.home.store.models.HomeItem
import ru.draroza.screens.scenes.home.store.models.StoryItem
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeState

class HomeReducer : Reducer<HomeState, HomeAction> {

    override fun reduce(action: HomeAction, state: HomeState): HomeState =
        when (action) {
            // Restarts from page 1 and clears stories, so the next load replaces all rows and the
            // header shows placeholders until stories arrive.
            HomeAction.OnRefresh ->
                state.copy(
                    nextPage = 1,
                    requestType = RequestType.DEFAULT,
                    active = ActiveState.InProgress,
                    storiesActive = ActiveState.InProgress,
                    stories = emptyList()
                )
            // Only marks the request as paging; nextPage keeps the value from the last successful
            // load.
            HomeAction.OnBottomReached ->
                state.copy(
                    requestType = RequestType.PAGING
                )
            is HomeAction.OnFiltersSelected -> {
                // Resets paging to page 1 but leaves stories and their state untouched.
                state.copy(
                    homeFilters = action.filters,
                    nextPage = 1,
                    active = ActiveState.InProgress,
                    requestType = RequestType.DEFAULT
                )
            }
            is HomeAction.EventProgress.Succeed -> {
                state.reduceItems(action.items)
            }
            is HomeAction.EventProgress.Loading -> {
                // DEFAULT swaps the whole list for placeholders. PAGING keeps the current rows and
                // appends one EventPaging row, e.g. [Stories, A, B] becomes [Stories, A, B,
                // EventPaging].
                val items: List<HomeItem> = when (state.requestType) {
                    RequestType.DEFAULT -> HomeItem.makeLoadingItems()
                    RequestType.PAGING -> state.homeItems.toMutableList().apply {
                        add(HomeItem.EventPaging)
                    }
                }
                state.copy(
                    active = ActiveState.InProgress,
                    homeItems = items
                )
            }
            is HomeAction.EventProgress.Failed -> {
                // Drops only placeholder rows, so cards and the header from earlier loads stay
                // visible.
                state.copy(
                    active = ActiveState.Error,
                    homeItems = state.homeItems
                        .filterNot { item ->
                            item is HomeItem.EventShimmer || item is HomeItem.EventPaging
                        }
                )
            }
            is HomeAction.EventReactionProgress.Succeed -> {
                // Only the card with the matching id gets the new reaction, and a card with null
                // likes keeps null likes.
                state.copy(
                    homeItems = state.homeItems.map { item ->
                        if (item is HomeItem.EventCard && item.item.id == action.eventId)
                            item.copy(item = item.item.copy(
                                likes = item.item.likes?.copy(
                                    reactionMe = action.reactionType
                                )
                            ))
                        else item
                    },
                    active = ActiveState.Success
                )
            }
            is HomeAction.EventReactionProgress.Loading ->
                state.copy(
                    active = ActiveState.InProgress
                )
            is HomeAction.EventReactionProgress.Failed ->
                state.copy(
                    active = ActiveState.Error
                )
            is HomeAction.RatingProgress.Succeed ->
                state.copy(
                    rating = action.value
                )
            is HomeAction.StoriesProcess.Succeed -> {
                state.reduceStories(action.items)
            }
            is HomeAction.StoriesProcess.Loading ->
                state.copy(
                    storiesActive = ActiveState.InProgress,
                    stories = emptyList()
                )
            is HomeAction.StoriesProcess.Failed ->
                state.copy(
                    storiesActive = ActiveState.Error
                )
            else -> state
        }

    /**
     * On page 1 earlier rows are discarded; on later pages only EventCard rows survive, losing the
     * old header, shimmers and paging row. Example: nextPage 2, rows [Stories, A, B, EventPaging],
     * response [C] gives [Stories, A, B, C].
     */
    private fun HomeState.reduceItems(items: Events): HomeState {
        val eventItems = items.data
            .map { event ->
                HomeItem.EventCard(event)
            }
        val previousEventItems: List<HomeItem> = when (nextPage) {
            1 -> emptyList()
            else -> homeItems.filterIsInstance<HomeItem.EventCard>()
        }
        // While stories are still loading the header holds loading placeholders, which
        // reduceStories later replaces.
        val storyItems: List<StoryItem> = when (storiesActive) {
            ActiveState.InProgress -> StoryItem.makeLoadingItems()
            else -> stories.map { StoryItem.Data(it) }
        }
        return copy(
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            homeItems = listOf(HomeItem.Stories(storyItems)) + previousEventItems + eventItems
        )
    }

    /**
     * Removes any existing Stories row and puts a new one, built from the response, in front of
     * the remaining rows.
     */
    private fun HomeState.reduceStories(items: List<StoryHeader>): HomeState {
        return this.copy(
            storiesActive = ActiveState.Success,
            stories = items,
            homeItems = homeItems.filterNot { item ->
                item is HomeItem.Stories
            }.let { currentItems ->
                listOf(
                    HomeItem.Stories(
                        items.map { story ->
                            StoryItem.Data(story)
                        }
                    )
                ) + currentItems
            }
        )
    }
}
