/*
 * Computes the next notifications screen state from each action by copying the incoming state and
 * changing only the fields that action concerns. Tab selection, reaching the bottom and a
 * confirmed push only set requestType and nextPage. The next Loading reads requestType to show
 * placeholders or add a paging row, and the next Succeed reads nextPage to replace or extend the
 * cards. Location-attach progress and push-confirm loading and failure only set active.
 */
package ru.draroza.screens.scenes.notifications.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.base.RequestType
import ru.draroza.data.models.notifications.Notification
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.models.TabItem

class NotificationsReducer : Reducer<NotificationsState, NotificationsAction> {
    override fun reduce(action: NotificationsAction, state: NotificationsState): NotificationsState {

        // Any action not matched below returns the incoming state unchanged.
        var newState = state

        when (action) {

            is NotificationsAction.CurrentUser -> {
                newState = newState.copy(
                    currentUser = action.user,
                )
            }

            is NotificationsAction.NotificationsProgress.Loading -> {
                val items: List<NotificationItem> =
                    when (newState.requestType) {
                        // A first-page load replaces the list with 10 placeholder items.
                        RequestType.DEFAULT -> NotificationItem.makeLoadingItems(10)
                        // A paging load keeps the shown list and adds one Paging row at the end;
                        // reduceItems later drops it because it keeps only Card items.
                        RequestType.PAGING -> newState.items.toMutableList().apply {
                            add(NotificationItem.Paging)
                        }
                    }

                newState = newState.copy(
                    active = ActiveState.InProgress,
                    items = items,
                )
            }

            is NotificationsAction.NotificationsProgress.Succeed -> {
                newState = reduceItems(newState, action.data)
            }

            is NotificationsAction.NotificationsProgress.Failed -> {
                // Failure clears the list, including placeholders and the paging row.
                newState = newState.copy(
                    active = ActiveState.Error,
                    items = emptyList()
                )
            }

            is NotificationsAction.OnTabSelected -> {
                // Switching tab restarts from the first page; only tabs whose uuid equals the
                // chosen one end up selected.
                newState = newState.copy(
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                    typeTabs = newState.typeTabs.map { it.copy(isSelected = action.item.uuid == it.uuid) }
                )
            }

            is NotificationsAction.OnBottomReached -> {
                // Only the request type changes; nextPage keeps the value the last Succeed stored.
                newState = newState.copy(
                    requestType = RequestType.PAGING,
                )
            }

            is NotificationsAction.LocationAttachProgress.Loading -> {
                newState = newState.copy(active = ActiveState.InProgress)
            }

            is NotificationsAction.LocationAttachProgress.Failed -> {
                newState = newState.copy(active = ActiveState.Error)
            }

            is NotificationsAction.LocationAttachProgress.Succeed -> {
                newState = newState.copy(active = ActiveState.Success)
            }

            is NotificationsAction.PushConfirmProgress.Loading -> {
                newState = newState.copy(active = ActiveState.InProgress)
            }

            is NotificationsAction.PushConfirmProgress.Failed -> {
                newState = newState.copy(active = ActiveState.Error)
            }

            is NotificationsAction.PushConfirmProgress.Succeed -> {
                // Resetting to page 1 makes the next load replace the list. active is not
                // changed here.
                newState = newState.copy(
                    requestType = RequestType.DEFAULT,
                    nextPage = 1,
                )
            }

            else -> {}
        }

        return newState
    }

    private fun reduceItems(
        state: NotificationsState,
        items: Notifications,
    ): NotificationsState {

        // With no current user or profile this is 0, and every card in the response is marked
        // read.
        val total = state.currentUser?.profile?.newNotifications ?: 0

        // Marking uses the index within this response only. With total = 3, cards at index 0, 1 and 2
        // become new and the rest are read.
        val newItems: List<NotificationItem> = items.data.mapIndexed { index, item ->
            item.copy(isNew = (index < total))
        }.map(NotificationItem::Card).toList()

        // The first page replaces the list; later pages are appended to the loaded cards
        val previousItems: List<NotificationItem> = when (state.nextPage == 1) {
            true -> emptyList()
            // Title, placeholder and Paging rows are dropped, so only cards carry over, each
            // keeping its earlier isNew flag.
            false -> state.items.filter {
                it is NotificationItem.Card
            }
        }

        val fullItemsList = (previousItems + newItems)
            .toMutableList()

        val listToShow = mutableListOf<NotificationItem>()

        // The cast cannot fail, because previousItems and newItems hold only Card items.
        val newItemsToShow = fullItemsList.filter {
            it as NotificationItem.Card
            it.item.isNew
        }

        // New cards come first under one title, then read ones, each group in arrival order.
        // Example: kept [A new, B read] plus page [C new] gives Title, A, C, Title, B.
        if (newItemsToShow.isNotEmpty()) {
            listToShow.add(NotificationItem.Title("Новые"))
            listToShow.addAll(newItemsToShow)
        }

        val oldItemsToShow = fullItemsList.filter {
            it as NotificationItem.Card
            it.item.isNew.not()
        }

        if (oldItemsToShow.isNotEmpty()) {
            listToShow.add(NotificationItem.Title("Прочитанные"))
            listToShow.addAll(oldItemsToShow)
        }

        // nextPage comes from the response; the next Succeed compares it with 1 to choose between
        // replacing and appending.
        return state.copy(
            active = ActiveState.Success,
            nextPage = items.getNextPage(),
            items = listToShow,
        )
    }
}
