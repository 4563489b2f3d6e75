/*
 * Immutable screen state for one user's activity profile: the user id, loading flags, the loaded
 * profile, an optional from/to range, activity data and calendar and month view sub-states. Every
 * field is a val, so a change means a new instance, for example via copy().
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store.state

import java.util.Calendar

import ru.draroza.data.models.activity.DailyActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.profile.Profile
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthActivityOverlayViewState
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthSelectionViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData

/**
 * Defaults are evaluated per construction, so currentDate is the moment the state was built.
 * Calendar is mutable, and copy() shares the same instance.
 */
data class ProfileActivityState(
    val userId: Int,
    val isFirstLoading: Boolean = true,
    val active: ActiveState = ActiveState.None,
    val profile: Profile? = null,
    val from: String? = null,
    val to: String? = null,
    val activity: UserActivityData = UserActivityData(),
    val currentDate: Calendar = Calendar.getInstance(),
    val monthOverlayState: MonthActivityOverlayViewState = MonthActivityOverlayViewState(),
    val monthSelectionState: MonthSelectionViewState = MonthSelectionViewState(),
    val calendarState: CalendarViewState = CalendarViewState(),
    val calendarCircles: List<DailyActivity> = emptyList(),
    val currentDayTitle: String = "",
    val monthFilters: List<FilterElementType> = FilterElementType.createAllMonths()
) : State {
    /**
     * Derived from active rather than stored, so it stays out of equals and copy and cannot drift
     * from active. It is true only for InProgress.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
