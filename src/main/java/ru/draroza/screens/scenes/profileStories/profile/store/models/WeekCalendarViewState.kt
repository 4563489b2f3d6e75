/*
 * Assembles a seven-slot week view for the activity diagram. fromActivities finds the entry whose
 * day of month matches the week's first day and takes up to seven entries from there as diagram
 * states, with the first one selected. It then pads the list with placeholders. The start date
 * comes from the first entry taken, while the end date comes from calculateEndDate, which uses
 * only the current date.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.models

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import ru.draroza.data.models.activity.DailyActivity
import ru.draroza.screens.extensions.getFirstDayInWeek

data class WeekCalendarViewState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val currentDate: LocalDate,
    val states: List<UserActivityDiagramState>,
) {
    companion object {
        fun fromActivities(
            data: List<DailyActivity>,
            diagramType: UserActivityDiagramType,
            profileCoverUrl: String
        ): WeekCalendarViewState {
            val calendar = Calendar.getInstance()
            val firstDayInWeek = calendar.getFirstDayInWeek()

            // Index of the activity that falls on the first day of the current week
            val startDate = data.indexOfFirst { item ->
                val calendarDate = Calendar.getInstance().apply {
                    // An activity without a date is matched using the current moment.
                    time = item.date ?: Date()
                }
                calendarDate[Calendar.DAY_OF_MONTH] == firstDayInWeek
            }
            val daysInWeek = DayOfWeek.entries.size
            // When no entry matches, startDate is -1 and endDate is 0, giving an empty slice.
            // Otherwise the end is clipped to the list size: start 5 in 10 items gives 12, clipped
            // to 10.
            val endDate: Int = (startDate + daysInWeek).let { value ->
                if (startDate < 0) 0 else if (value > data.size) data.size else value
            }
            val subList = data.subList(startDate.coerceAtLeast(0), endDate)
            val calendarFirst = Calendar.getInstance().apply {
                // With an empty slice, the week start falls back to today.
                time = subList.firstOrNull()?.date ?: Date()
            }
            val calendarEnd = calculateEndDate(daysInWeek)

            // Calendar months are zero-based, hence the +1 for LocalDate.
            val weekStartDate = LocalDate.of(
                calendarFirst[Calendar.YEAR],
                calendarFirst[Calendar.MONTH] + 1,
                calendarFirst[Calendar.DAY_OF_MONTH]
            )
            val weekEndDate = LocalDate.of(
                calendarEnd[Calendar.YEAR],
                calendarEnd[Calendar.MONTH] + 1,
                calendarEnd[Calendar.DAY_OF_MONTH]
            )

            val states = subList
                .mapIndexed { index, item ->
                    UserActivityDiagramState.fromDailyActivity(
                        data = item,
                        isSelected = index == 0,
                        diagramType = diagramType,
                        profileCoverUrl = profileCoverUrl
                    )
                }

            // Pads the list to seven slots: three states give four placeholders.
            val missingItems = daysInWeek - states.size
            val missingList = UserActivityDiagramState.emptyList(
                diagramType = diagramType,
                profileCoverUrl = profileCoverUrl,
                size = missingItems
            )
            return WeekCalendarViewState(
                startDate = weekStartDate,
                endDate = weekEndDate,
                currentDate = LocalDate.now(),
                states = states + missingList
            )
        }

        /**
         * Returns day firstDayInWeek + 6, moving into the following month when that day passes the
         * length of the month the week started in.
         */
        private fun calculateEndDate(daysInWeek: Int): Calendar {
            val calendar = Calendar.getInstance()
            val firstDayInWeek = calendar.getFirstDayInWeek()
            val now = YearMonth.now()
            var year: Int = now.year
            var month: Int = now.month.value
            val startMonth = if (now.month.value == 1) {
                Month.DECEMBER.value
            } else {
                now.month.value - 1
            }
            // If today's day of month is before the week's first day, the week began in the
            // previous month, so that month's length decides whether the week overflows.
            val monthMax: Int = if (calendar[Calendar.DAY_OF_MONTH] >= firstDayInWeek) now.month.value
            else startMonth

            calendar[Calendar.MONTH] = monthMax - 1
            val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

            val needToUpdate = firstDayInWeek + daysInWeek - 1 > maxDays
            return if (needToUpdate) {
                val endDate = firstDayInWeek + daysInWeek - 1
                // For example, with first day 28 in a 30-day month, 34 - 30 gives day 4 of the
                // next month.
                val nextMonthDays = endDate - maxDays
                // The month advances only when the week began in the current month; from December
                // it wraps to January and the year increments.
                if (month == 12 && monthMax == 12) year++
                month = if (month == 12 && monthMax == 12) 1 else if (month == monthMax) {
                    month + 1
                } else month

                Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, nextMonthDays)
                }
            } else {
                val endDate = firstDayInWeek + daysInWeek - 1

                Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, now.month.ordinal)
                    set(Calendar.DAY_OF_MONTH, endDate)
                }
            }
        }
    }
}
