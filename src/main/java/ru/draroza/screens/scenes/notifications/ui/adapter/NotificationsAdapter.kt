/*
 * Builds the notifications list adapter by registering four delegates for shimmer, paging, title
 * and card items, and by giving it a diff callback that tracks only card items. The four click
 * callbacks pass straight into the card delegate, which hands them to every card view holder it
 * creates. Only the card delegate gets callbacks, so the shimmer, paging and title rows are wired
 * to no actions here.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter

import ru.draroza.data.models.notifications.Notification
import ru.draroza.screens.base.adapter.BaseDelegationAdapter
import ru.draroza.screens.base.adapter.BaseItemCallback
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.adapter.delegates.NotificationCardDelegate
import ru.draroza.screens.scenes.notifications.ui.adapter.delegates.NotificationPagingDelegate
import ru.draroza.screens.scenes.notifications.ui.adapter.delegates.NotificationShimmerDelegate
import ru.draroza.screens.scenes.notifications.ui.adapter.delegates.NotificationTitleDelegate

class NotificationsAdapter(
    onAnswerClick: (Notification) -> Unit,
    onAttachLocationClick: (Int) -> Unit,
    onItemClick: (Notification) -> Unit,
    onNavigateToEventClick: () -> Unit,
) :
    BaseDelegationAdapter<NotificationItem>(object : BaseItemCallback<NotificationItem>() {
        override fun areItemsTheSame(
            oldItem: NotificationItem, newItem: NotificationItem
        ): Boolean {
            // Identity is the notification id, and only when both items are cards. A Shimmer,
            // Paging or Title item is never the same item as any other, even an equal one in the
            // next list.
            return oldItem is NotificationItem.Card && newItem is NotificationItem.Card
                    && oldItem.item.id == newItem.item.id
        }

        /**
         * Example: two cards with id 5 whose text changed from "a" to "b" are the same item but
         * have different contents, so the card is rebound rather than treated as a new item.
         */
        override fun areContentsTheSame(
            oldItem: NotificationItem, newItem: NotificationItem
        ): Boolean {
            // Cards match only on text, link, createdAt and mailing. Other fields are not
            // compared.
            return oldItem is NotificationItem.Card && newItem is NotificationItem.Card
                    && oldItem.item.text == newItem.item.text
                    && oldItem.item.link == newItem.item.link
                    && oldItem.item.createdAt == newItem.item.createdAt
                    && oldItem.item.mailing == newItem.item.mailing
        }
    }) {

    // Delegates are added once, at construction, so the callbacks passed in are fixed for the life
    // of this adapter.
    init {
        delegatesManager += NotificationShimmerDelegate()
        delegatesManager += NotificationPagingDelegate()
        delegatesManager += NotificationTitleDelegate()
        // Only this delegate gets the click callbacks.
        delegatesManager += NotificationCardDelegate(
            onAnswerClick = onAnswerClick,
            onAttachLocationClick = onAttachLocationClick,
            onItemClick = onItemClick,
            onNavigateToEventClick = onNavigateToEventClick
        )
    }
}
