/*
 * Shows a section title row in the notifications list by putting the Title item's value into the
 * title view of the title layout.
 */
package ru.draroza.screens.scenes.notifications.ui.adapter.holders

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemTitleBinding
import ru.draroza.screens.scenes.notifications.store.models.NotificationItem

class NotificationTitleViewHolder(itemView: View) :
    BaseViewHolder<NotificationItem.Title>(itemView) {
    private val binding = ItemTitleBinding.bind(itemView)

    override fun bind(item: NotificationItem.Title) {
        // Set on every bind, so a recycled holder always shows the current title.
        binding.title.setText(item.item)
    }
}
