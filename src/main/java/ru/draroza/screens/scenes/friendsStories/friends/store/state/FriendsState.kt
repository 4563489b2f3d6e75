/*
 * Immutable state of the friends screen: paging position, request count and preview, and list
 * rows, which start as ten loading placeholders.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem

data class FriendsState(
    val id: Int,
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val requestType: RequestType = RequestType.DEFAULT,
    val requestsCount: Int = 0,
    val membersPreview: List<String> = emptyList(),
    val items: List<FriendItem> = FriendItem.makeLoadingItems(10),
) : State {

    val isLoading get() = active == ActiveState.InProgress
    /**
     * A zero or negative count hides the requests block.
     */
    val isRequestsVisible get() = requestsCount > 0
}
