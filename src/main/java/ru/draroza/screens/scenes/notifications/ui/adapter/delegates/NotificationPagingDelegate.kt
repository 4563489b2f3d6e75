/*
 * Tells the notifications list which rows are the paging footer and builds their holder:
 * isForViewType claims only NotificationItem.Paging, then onCreateViewHolder inflates item_paging
 * for it.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.adapter.holders.NotificationPagingViewHolder

internal class NotificationPagingDelegate :
    BaseAdapterDelegate<NotificationItem.Paging, NotificationItem, NotificationPagingViewHolder>() {

    override fun isForViewType(item: NotificationItem): Boolean = item is NotificationItem.Paging

    /**
     * attachToRoot is false because the list attaches the row itself; passing parent still lets
     * the layout's params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NotificationPagingViewHolder =
        NotificationPagingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging, parent, false))
}
