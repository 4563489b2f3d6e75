/*
 * Holds the notifications screen's state: loading status, request kind, paging position, current
 * user, type tabs and listed items.
 */
package ru.draroza.screens.scenes.notifications.store.state

import java.util.UUID

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabType

/**
 * Defaults describe a first load: in progress, page 1 next, no user yet, and ten loading
 * placeholders standing in for items.
 */
data class NotificationsState(
    val active: ActiveState = ActiveState.InProgress,
    val requestType: RequestType = RequestType.DEFAULT,
    val nextPage: Int = 1,
    val currentUser: User? = null,
    val typeTabs: List<TabItem> = createTypeTabs(),
    val items: List<NotificationItem> = NotificationItem.makeLoadingItems(10),
) : State {
    /**
     * Each call draws fresh random UUIDs, so tab ids differ between states built from defaults.
     */
    companion object {
        // The information tab starts out selected.
        fun createTypeTabs(): List<TabItem> = listOf(
            TabItem(UUID.randomUUID(), TabType.NOTIFICATIONS_INFORMATION, true),
            TabItem(UUID.randomUUID(), TabType.NOTIFICATIONS_SYSTEM, false),
        )
    }
}
