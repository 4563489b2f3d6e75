/*
 * Holds a shimmer placeholder row, whose view is left exactly as it was inflated.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem

internal class NotificationShimmerViewHolder(itemView: View) :
    BaseViewHolder<NotificationItem.Shimmer>(itemView) {
    /**
     * Intentionally empty, since a shimmer row carries no data.
     */
    override fun bind(item: NotificationItem.Shimmer) {
    }
}
