/*
 * Supplies the title rows of the notifications list: NotificationItem.Title items are claimed here
 * and each gets a NotificationTitleViewHolder over item_title.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem
import ru.draroza.screens.scenes.notifications.ui.adapter.holders.NotificationTitleViewHolder

class NotificationTitleDelegate :
    BaseAdapterDelegate<NotificationItem.Title, NotificationItem, NotificationTitleViewHolder>() {

    /**
     * This is a type check, not equality, so every Title goes to this delegate, whatever its
     * fields hold.
     */
    override fun isForViewType(item: NotificationItem): Boolean = item is NotificationItem.Title

    override fun onCreateViewHolder(parent: ViewGroup): NotificationTitleViewHolder =
        NotificationTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false))
}
