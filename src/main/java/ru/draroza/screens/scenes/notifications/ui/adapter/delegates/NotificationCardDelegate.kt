/*
 * Handles card items in the notifications list: it claims every NotificationItem.Card and builds a
 * view holder for it from the notification layout. It keeps the four callbacks it receives and
 * passes them unchanged to each holder it creates.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.data.models.notifications.Notification
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.adapter.holders.NotificationCardViewHolder

class NotificationCardDelegate(
    private var onAnswerClick: (Notification) -> Unit,
    private var onAttachLocationClick: (Int) -> Unit,
    private var onItemClick: (Notification) -> Unit,
    private var onNavigateToEventClick: () -> Unit
) :
    BaseAdapterDelegate<NotificationItem.Card, NotificationItem, NotificationCardViewHolder>() {

    /**
     * Returns true for cards only, so other item types need their own delegates.
     */
    override fun isForViewType(item: NotificationItem): Boolean {
        return item is NotificationItem.Card
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationCardViewHolder {
        // Inflating with the parent but with attachToRoot false gives the view its layout
        // parameters without adding it to the parent, which is left to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        // Every holder gets the same callback instances, so one click handler serves all cards.
        return NotificationCardViewHolder(
            onAnswerClick = onAnswerClick,
            onAttachLocationClick = onAttachLocationClick,
            onItemClick = onItemClick,
            containerView = view,
            onNavigateToEventClick = onNavigateToEventClick
        )
    }
}
