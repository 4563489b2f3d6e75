/*
 * Models the rows of the notifications list: a paging marker, a shimmer placeholder, a section
 * title and a notification card.
 */
package ru.draroza.screens.scenes.notifications.store.models

import ru.draroza.data.models.notifications.Notification

sealed class NotificationItem {
    data object Paging : NotificationItem()
    data object Shimmer : NotificationItem()
    data class Title(val item: String) : NotificationItem()
    data class Card(val item: Notification) : NotificationItem()

    companion object {
        /**
         * makeLoadingItems(3) gives three Shimmer entries; a negative count throws from the Array
         * constructor.
         */
        fun makeLoadingItems(count: Int): List<NotificationItem> =
            Array(count) { Shimmer }.toList()
    }
}
