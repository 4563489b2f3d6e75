/*
 * Turns friend-request screen actions into new immutable states for list loading, paging,
 * accepting or rejecting a request, and tab or filter changes. Loading actions put placeholder
 * items or a Paging marker into the list. Success replaces or extends the cards depending on
 * nextPage, and accept or reject success removes the matching card. Tab and filter changes reset
 * nextPage to 1 and requestType to DEFAULT, so the next successful load replaces the list instead
 * of appending to it. Any action not matched returns the state unchanged.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

class FriendRequestsReducer : Reducer<FriendRequestsState, FriendRequestsAction> {

    override fun reduce(action: FriendRequestsAction, state: FriendRequestsState): FriendRequestsState {
        return when (action) {
            is FriendRequestsAction.RequestsProcess.Failed -> {
                // A failed paging load keeps the cards from earlier pages and drops its Paging
                // marker; any other failed load clears everything.
                state.copy(items = if (state.requestType == RequestType.PAGING) state.items.filterNot { it is FriendItem.Paging } else listOf())
            }
            is FriendRequestsAction.RequestsProcess.Loading -> {
                // A DEFAULT load shows ten placeholder items instead of the list, while a PAGING
                // load keeps the current items and adds one Paging marker at the end.
                val list = when (state.requestType) {
                    RequestType.DEFAULT -> FriendItem.makeLoadingItems(10)
                    RequestType.PAGING -> state.items.toMutableList().apply { add(FriendItem.Paging) }
                }
                state.copy(items = list)
            }
            is FriendRequestsAction.RequestsProcess.Success -> {
                reduceItems(state, action.items)
            }
            is FriendRequestsAction.OnBottomReached -> {
                // Only switches the mode, which the following Loading and Failed branches read to
                // decide whether existing items are kept.
                state.copy(requestType = RequestType.PAGING)
            }
            is FriendRequestsAction.AcceptRequestProcess.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }
            is FriendRequestsAction.AcceptRequestProcess.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is FriendRequestsAction.AcceptRequestProcess.Success -> {
                // Keeps only Card items, so a Paging marker and every other non-Card item also
                // disappear, then drops the card whose user id equals the accepted id; for example
                // [Card(7), Card(9), Paging] with id 9 becomes [Card(7)].
                val list = state.items.filterIsInstance<FriendItem.Card>().toMutableList().apply {
                    removeIf { it.item.userId == action.id }
                }
                state.copy(active = ActiveState.Success, items = list)
            }
            is FriendRequestsAction.RejectRequestProcess.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }
            is FriendRequestsAction.RejectRequestProcess.Failed -> {
                state.copy(active = ActiveState.Error)
            }
            is FriendRequestsAction.RejectRequestProcess.Success -> {
                // Same removal as the accept branch, applied to the rejected user's card.
                val list = state.items.filterIsInstance<FriendItem.Card>().toMutableList().apply {
                    removeIf { it.item.userId == action.id }
                }
                state.copy(active = ActiveState.Success, items = list)
            }
            is FriendRequestsAction.OnTabSelect -> {
                // Marks as selected every tab whose type equals the chosen tab's type and
                // deselects the rest.
                val list = state.tabs.map { it.copy(isSelected = it.type == action.tab.type) }
                // Resetting nextPage to 1 makes the next Success replace the list, and the filters
                // return to their defaults for the new tab.
                state.copy(nextPage = 1, requestType = RequestType.DEFAULT, tabs = list, filters = FriendRequestsState.createDefaultFriendRequestsFilters())
            }
            is FriendRequestsAction.OnFiltersSelected -> {
                // Same paging reset as a tab change, but the chosen filters are kept.
                state.copy(nextPage = 1, requestType = RequestType.DEFAULT, filters = action.filters)
            }
            else -> state
        }
    }

    private fun reduceItems(
        state: FriendRequestsState,
        items: FriendsData
    ): FriendRequestsState {
        // first throws if the tabs hold no outgoing-requests tab. Cards are marked isMySent only
        // while that tab is selected.
        val selectedTabType = state.tabs.first { it.type == TabType.FRIEND_REQUESTS_OUTGOING }.isSelected
        // Every received entry becomes a request card.
        val reducedList =
            items.data.map { FriendItem.Card(it, isRequest = true, isMySent = selectedTabType) }
        // The first page replaces the list, later pages are appended to the loaded cards
        val oldList = when (state.nextPage) {
            1 -> emptyList()
            else -> state.items.filterIsInstance<FriendItem.Card>()
        }
        // With nextPage 3, two loaded cards and a Paging marker, the result is the two cards
        // followed by the new page; nextPage then takes whatever the response reports.
        return state.copy(
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            items = oldList + reducedList
        )
    }
}
