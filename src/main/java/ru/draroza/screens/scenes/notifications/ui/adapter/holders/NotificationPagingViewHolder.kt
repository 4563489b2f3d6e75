/*
 * Holds the paging row of the notifications list, which needs no data because its layout shows
 * nothing item specific.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem

internal class NotificationPagingViewHolder(itemView: View) :
    BaseViewHolder<NotificationItem.Paging>(itemView) {
    /**
     * Nothing to bind; the view stays as inflated.
     */
    override fun bind(item: NotificationItem.Paging) = Unit
}
