/*
 * Supplies the activity calendar row of the profile list and claims only
 * ProfileItem.ActivityCalendar items. Each ProfileActivityCalendarViewHolder it creates gets the
 * item_profile_activity_calendar view and two callbacks. One callback takes no arguments; the
 * other receives the UserActivityDiagramState of a day.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.adapter.delegates.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.draroza.screens.R
import ru.draroza.screens.base.adapter.BaseAdapterDelegate
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState
import ru.draroza.screens.scenes.profileStories.profile.ui.adapter.holders.activity.ProfileActivityCalendarViewHolder

internal class ProfileActivityCalendarDelegate(
    private val onAllActivityClick: () -> Unit,
    private val onDayClick: (day: UserActivityDiagramState) -> Unit
) : BaseAdapterDelegate<ProfileItem.ActivityCalendar, ProfileItem, ProfileActivityCalendarViewHolder>() {

    override fun isForViewType(item: ProfileItem): Boolean {
        return item is ProfileItem.ActivityCalendar
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProfileActivityCalendarViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_activity_calendar, parent, false)
        // The arguments follow the holder's order: the view, then the all-activity callback, then
        // the day callback.
        return ProfileActivityCalendarViewHolder(itemView, onAllActivityClick, onDayClick)
    }
}
