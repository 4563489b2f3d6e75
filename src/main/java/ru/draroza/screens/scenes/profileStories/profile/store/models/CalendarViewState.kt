/*
 * Builds the calendar screen state from a list of daily activities. The month range comes from the
 * first and last entries, each activity becomes a diagram state, and empty states are appended
 * after them as padding.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

import ru.draroza.data.models.activity.DailyActivity

data class CalendarViewState(
    val startMonth: YearMonth = YearMonth.now(),
    val endMonth: YearMonth = YearMonth.now(),
    val firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    val currentMonth: YearMonth = YearMonth.now(),
    val states: List<UserActivityDiagramState> = emptyList()
) {

    companion object {
        fun fromActivities(
            data: List<DailyActivity>,
            diagramType: UserActivityDiagramType,
            profileCoverUrl: String = ""
        ): CalendarViewState {
            // Throws if the list is empty. A null date falls back to the current moment, read in
            // the system time zone.
            val firstDate = (data.first().date ?: Date()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val startMonth = YearMonth.from(firstDate)
            val calendar = Calendar.getInstance().apply {
                // The calendar is moved to the last day of the last entry's month, and only that
                // month is kept for endMonth.
                time = data.last().date ?: Date()
                set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            val endMonth = YearMonth.from(calendar.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
            val list = data.mapIndexed { index, activity ->
                UserActivityDiagramState.fromDailyActivity(activity, index == 0, diagramType, profileCoverUrl)
            }
            // For example, a 30-day end month with 12 activities appends 18 empty states, and more
            // activities than days appends none.
            val diff = (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - list.size).coerceAtLeast(0)
            return CalendarViewState(
                startMonth = startMonth,
                endMonth = endMonth,
                states = list + UserActivityDiagramState.emptyList(diagramType, profileCoverUrl, diff)
            )
        }
    }
}
