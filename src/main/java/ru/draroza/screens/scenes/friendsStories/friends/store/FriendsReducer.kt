/*
 * Turns each friends-screen action into a new immutable state. Friend fetches fill or extend the
 * card list, and request fetches fill the counter and avatar previews. All three fetch flows write
 * the same active flag, so whichever result arrives last decides it. Paging takes two steps:
 * OnBottomReached only switches requestType, and the next Loading then shows a footer instead of
 * placeholders.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

/**
 * The reducer has no side effects, and actions not matched below fall to the else branch, which
 * returns the same state object.
 */
internal class FriendsReducer : Reducer<FriendsState, FriendsAction> {

    override fun reduce(action: FriendsAction, state: FriendsState): FriendsState {
        return when (action) {

            is FriendsAction.FetchFriendsProcess.Failed -> {
                state.copy(
                    active = ActiveState.Error
                )
            }

            is FriendsAction.FetchFriendsProcess.Loading -> {
                state.copy(
                    active = ActiveState.InProgress,
                    items = when (state.requestType) {

                        // A fresh load discards whatever is shown and puts ten placeholder items
                        // in its place.
                        RequestType.DEFAULT -> {
                            FriendItem.makeLoadingItems(10)
                        }

                        RequestType.PAGING -> {
                            // An earlier Paging footer is removed before one is added, so repeated
                            // Loading actions keep exactly one footer at the end: [Card, Card,
                            // Paging] stays [Card, Card, Paging].
                            state.items.filter { it !is FriendItem.Paging }.toMutableList().apply {
                                add(FriendItem.Paging)
                            }
                        }
                    }
                )
            }

            is FriendsAction.FetchFriendsProcess.Success -> {
                state.reduceItems(action.items)
            }

            is FriendsAction.FetchFriendRequestsProcess.Failed -> {
                state.copy(
                    active = ActiveState.Error
                )
            }

            is FriendsAction.FetchFriendRequestsProcess.Loading -> {
                state.copy(
                    active = ActiveState.InProgress
                )
            }

            is FriendsAction.FetchFriendRequestsProcess.Success -> {
                // requestsCount comes from the server total rather than the list size, and a
                // request without an avatar becomes an empty string, so the preview keeps one
                // entry per request.
                state.copy(
                    active = ActiveState.Success,
                    requestsCount = action.items.total,
                    membersPreview = action.items.data.map { it.avatar ?: "" }
                )
            }

            is FriendsAction.OnBottomReached -> {
                // This starts no fetch; it only marks the next Loading as a paging load.
                state.copy(
                    requestType = RequestType.PAGING
                )
            }

            is FriendsAction.FetchChatProcess.Failed -> {
                state.copy(
                    active = ActiveState.Error
                )
            }

            is FriendsAction.FetchChatProcess.Loading -> {
                state.copy(
                    active = ActiveState.InProgress
                )
            }

            is FriendsAction.FetchChatProcess.Success -> {
                state.copy(
                    active = ActiveState.Success
                )
            }

            else -> state
        }
    }

    // The first page replaces the list; later pages are appended to the already loaded cards.
    private fun FriendsState.reduceItems(items: FriendsData): FriendsState {
        // On later pages only Card items survive, which drops the Paging footer and any
        // placeholders; with nextPage 2, [a, b, Paging] plus fetched [c] gives [a, b, c], and
        // nextPage is then taken from the fetched data.
        return copy(
            active = ActiveState.Success,
            items = (if (nextPage == 1) emptyList() else this.items.filterIsInstance<FriendItem.Card>()) + items.data.map {
                FriendItem.Card(
                    it,
                    false
                )
            },
            nextPage = items.getNextPage()
        )
    }
}
