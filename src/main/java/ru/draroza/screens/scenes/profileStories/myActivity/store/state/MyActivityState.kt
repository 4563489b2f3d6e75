/*
 * Immutable state for the activity screen, covering the loaded user, month selection and overlay,
 * calendar data with daily activity circles, activity data with limits, and a current date. Every
 * property has a default, so MyActivityState() on its own is a complete initial state that starts
 * in progress and with isFirstLoading set.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.state

import java.util.Calendar
import ru.draroza.data.models.activity.DailyActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthActivityOverlayViewState
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthSelectionViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData

/**
 * currentDate defaults to Calendar.getInstance() when the object is built, so each state created
 * with defaults holds the time of its own creation.
 */
data class MyActivityState(
    val active: ActiveState = ActiveState.InProgress,
    val user: User? = null,
    val isFirstLoading: Boolean = true,
    val from: String? = null,
    val to: String? = null,

    val monthSelectionState: MonthSelectionViewState = MonthSelectionViewState(),
    val monthOverlayState: MonthActivityOverlayViewState = MonthActivityOverlayViewState(),
    val monthFilters: List<FilterElementType> = FilterElementType.createAllMonths(),

    val calendarState: CalendarViewState = CalendarViewState(),
    val calendarCircles: List<DailyActivity> = emptyList(),
    val currentDayTitle: String = "",

    val activity: UserActivityData = UserActivityData(),
    val activityLimits: List<Int> = listOf(),

    val currentDate: Calendar = Calendar.getInstance(),
) : State {

    /**
     * Derived from active instead of stored, so it cannot disagree with it. It is true only while
     * active is InProgress, which means a state built with defaults reports loading until active
     * is replaced.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress
}
