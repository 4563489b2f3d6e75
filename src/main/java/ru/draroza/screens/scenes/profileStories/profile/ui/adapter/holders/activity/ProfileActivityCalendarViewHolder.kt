/*
 * Binds the activity calendar row. The calendar view renders the item's data. Day taps go to an
 * optional callback with the UserActivityDiagramState the calendar reports, and the all-activity
 * button goes to another optional callback.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.activity

import android.view.View
import ru.draroza.screens.base.adapter.BaseViewHolder
import ru.draroza.screens.databinding.ItemProfileActivityCalendarBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

class ProfileActivityCalendarViewHolder(
    containerView: View,
    private val onAllActivityClick: (() -> Unit)?,
    private val onDayClick: ((UserActivityDiagramState) -> Unit)?,
) : BaseViewHolder<ProfileItem.ActivityCalendar>(containerView) {

    private val binding = ItemProfileActivityCalendarBinding.bind(containerView)

    /**
     * Listeners are attached once when the holder is created, so a rebind to another item does not
     * reattach them. A null callback makes the tap a no-op.
     */
    init {
        with(binding) {
            calendar.setOnDayClickListener { onDayClick?.invoke(it) }
            allActivity.setOnClickListener { onAllActivityClick?.invoke() }
        }
    }

    override fun bind(item: ProfileItem.ActivityCalendar) {
        with(binding) {
            calendar.render(item.item)
        }
    }
}
