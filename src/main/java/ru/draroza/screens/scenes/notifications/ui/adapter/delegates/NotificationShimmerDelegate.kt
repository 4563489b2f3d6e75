/*
 * Supplies the loading placeholder rows of the notifications list: any NotificationItem.Shimmer is
 * claimed by isForViewType and gets a holder over item_notification_shimmer.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.adapter.holders.NotificationShimmerViewHolder

internal class NotificationShimmerDelegate :
    BaseAdapterDelegate<NotificationItem.Shimmer, NotificationItem, NotificationShimmerViewHolder>() {

    override fun isForViewType(item: NotificationItem): Boolean = item is NotificationItem.Shimmer

    /**
     * Each call inflates a fresh view; the list reuses holders afterwards, so this runs when the
     * list has no spare holder of this type.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NotificationShimmerViewHolder =
        NotificationShimmerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_shimmer, parent, false))
}
