/*
 * Holds the immutable state of the friend requests screen, with defaults for a first load: page 1,
 * the default request type, incoming and outgoing tabs, ten items from FriendItem.makeLoadingItems
 * and a status filter set to all. The companion builders supply the tab and filter defaults.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store.state

import java.util.UUID
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.friendsStories.friends.store.models.FriendItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

data class FriendRequestsState(
    val active: ActiveState = ActiveState.None,
    val nextPage: Int = 1,
    val requestType: RequestType = RequestType.DEFAULT,
    val tabs: List<TabItem> = createTabs(),
    val items: List<FriendItem> = FriendItem.makeLoadingItems(10),
    val filters: Map<FilterGroup, List<FilterElementType>> = createDefaultFriendRequestsFilters()
) : State {

    /**
     * Derived rather than stored, so it is true only while active is InProgress.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

    companion object {

        /**
         * Every call makes new random UUIDs; the incoming tab gets true and the outgoing tab
         * false.
         */
        fun createTabs() = listOf(
            TabItem(UUID.randomUUID(), TabType.FRIEND_REQUESTS_INCOMING, true),
            TabItem(UUID.randomUUID(), TabType.FRIEND_REQUESTS_OUTGOING, false)
        )

        fun createDefaultFriendRequestsFilters() = mapOf(
            FilterGroup.BY_STATUS to listOf(FilterElementType.BY_STATUS_ALL)
        )

    }

}
