/*
 * Turns profile-activity actions into new screen states for a month-based activity calendar. Init
 * and month clicks compute a from/to date range for the chosen month. Load actions set the single
 * active field shared by profile and activity loading. Activity results go through makeCalendar,
 * which builds small day diagrams, a large diagram for the first day, month overlay counts and a
 * circle list padded with empty days to the month's length. Day clicks rely on calendarCircles
 * being ordered by day, with index equal to day minus one.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store

import java.text.SimpleDateFormat
import java.time.MonthDay
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

import ru.draroza.data.models.activity.DailyActivity
import ru.draroza.data.models.activity.MyActivity
import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Tag
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthActivityOverlayViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

internal class ProfileActivityReducer :
    Reducer<ProfileActivityState, ProfileActivityAction> {

    override fun reduce(action: ProfileActivityAction, state: ProfileActivityState): ProfileActivityState =
        when (action) {

            is ProfileActivityAction.Init -> {
                // Throws if no filter has the current month number (1 to 12), which MonthDay.now()
                // reads from the device clock.
                val currentMonthFilter = state.monthFilters.first { it.intValue == MonthDay.now().monthValue }
                val calendar = state.currentDate
                // calendar is the same Calendar object held by state, so this changes
                // state.currentDate in place. Calendar months are zero-based, hence minus one:
                // May, which is 5, becomes 4.
                calendar[Calendar.MONTH] = currentMonthFilter.intValue - 1
                val (startDate, endDate) = getPeriodFromMonth(calendar)
                state.copy(
                    from = startDate,
                    to = endDate,
                    currentDate = calendar
                )
            }

            is ProfileActivityAction.ProfileProcess.Loading -> {
                // Profile and activity loads write the same active field, so whichever result
                // arrives last decides it.
                state.copy(active = ActiveState.InProgress)
            }

            is ProfileActivityAction.ProfileProcess.Failed -> {
                state.copy(active = ActiveState.Error)
            }

            is ProfileActivityAction.ProfileProcess.Success -> {
                state.copy(
                    active = ActiveState.Success,
                    profile = action.profile
                )
            }

            is ProfileActivityAction.ActivityProcess.Loading -> {
                state.copy(active = ActiveState.InProgress)
            }

            is ProfileActivityAction.ActivityProcess.Failed -> {
                state.copy(active = ActiveState.Error)
            }

            is ProfileActivityAction.ActivityProcess.Success -> {
                // Success and EmptyDiagrams both rebuild the whole calendar from the given
                // MyActivity through makeCalendar.
                makeCalendar(state, action.data)
            }

            is ProfileActivityAction.OnDayClick -> {
                // Only states whose uuid equals the clicked item's become selected; if none match,
                // the first call below throws.
                val updatedCalendarStates = state.calendarState.states
                    .map { it.copy(isSelected = it.uuid == action.item.uuid) }
                val updatedCalendarState = state.calendarState.copy(states = updatedCalendarStates)
                val updatedCurrentDiagramState = UserActivityData.fromActivityDiagram(
                    data = action.item.copy(
                        type = UserActivityDiagramType.LARGE
                    )
                )
                // Date of the selected day, taken from the circle at the same position
                val tempCalendar = Calendar.getInstance().apply {
                    // Assumes calendarCircles lines up index for index with calendarState.states;
                    // a null date falls back to now.
                    time = state.calendarCircles[
                            updatedCalendarStates.indexOf(
                                updatedCalendarStates.first { it.isSelected }
                            )
                    ].date ?: Date()
                }
                // Reads the circle at index day minus one, so a circle dated the 3rd gives index 2
                // and a title such as 03.MM. This needs calendarCircles to start at day 1.
                val monthDay = state.calendarCircles[tempCalendar[Calendar.DATE] - 1].date ?: Date()
                state.copy(
                    activity = updatedCurrentDiagramState,
                    calendarState = updatedCalendarState,
                    currentDayTitle = calculateCurrentDayTitle(monthDay)
                )
            }

            is ProfileActivityAction.OnMonthTitleClick -> state.copy(
                monthSelectionState = state.monthSelectionState.copy(
                    isExpanded = !state.monthSelectionState.isExpanded
                )
            )

            is ProfileActivityAction.OnMonthClick -> {
                // Months are selected by id, while the month number below is found by title; an
                // unmatched title throws.
                val updatedMonthList = state.monthSelectionState.monthList.map {
                    it.copy(isSelected = it.id == action.item.id)
                }
                // Copies currentDate so its year is kept without mutating the stored calendar.
                val newCurrentDate = Calendar.getInstance().apply {
                    time = state.currentDate.time
                    // The day comes from today, not from currentDate. It is set to 1 before the
                    // month changes so that a 31st cannot roll into the next month, then clamped.
                    // With today the 31st and April chosen, the day becomes 30.
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, state.monthFilters.first { it.title == action.item.title }.intValue - 1)
                    set(Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(Calendar.DAY_OF_MONTH)))
                }
                val updatedMonthButtonState = state.monthSelectionState.copy(
                    monthList = updatedMonthList
                )
                // The new range covers the chosen month; getPeriodFromMonth decides where it ends.
                val (startDate, endDate) = getPeriodFromMonth(newCurrentDate)
                state.copy(
                    from = startDate,
                    to = endDate,
                    monthSelectionState = updatedMonthButtonState,
                    currentDate = newCurrentDate
                )
            }

            is ProfileActivityAction.EmptyDiagrams -> {
                makeCalendar(state, action.data)
            }

            else -> state
        }

    private fun makeCalendar(
        state: ProfileActivityState,
        data: MyActivity
    ): ProfileActivityState {
        // Day circles use the small diagram type; a missing profile or avatar gives an empty cover
        // URL.
        val calendar = CalendarViewState.fromActivities(
            data = data.circles,
            diagramType = UserActivityDiagramType.SMALL,
            profileCoverUrl = state.profile?.avatar.orEmpty()
        )
        // This zero-based current-month index is matched against monthFilters positions, so the
        // filters are expected in calendar order.
        val currentMonthIndex = YearMonth.now().monthValue - 1
        val monthButtonState = state.monthSelectionState.copy(
            monthList = state.monthSelectionState.monthList.ifEmpty {
                state.monthFilters.mapIndexed { index, filterElementType ->
                    Tag(
                        id = UUID.randomUUID().hashCode(),
                        title = filterElementType.title,
                        isSelected = index == currentMonthIndex
                    )
                }
            }
        )
        // Null overall counts are shown as empty strings.
        val overlayState = MonthActivityOverlayViewState(
            newsDissemination = data.overall.newsDistribution?.toString() ?: "",
            individualEvents = data.overall.individualEvents?.toString() ?: "",
            teamEvents = data.overall.teamEvents?.toString() ?: ""
        )
        // Both first() calls throw when data.circles is empty. The first day becomes the large
        // active diagram and supplies the dd.MM title.
        val activeDiagramDate = data.circles.first().date ?: Date()
        val title = calculateCurrentDayTitle(activeDiagramDate)
        val currentSubjectDiagramState =
            UserActivityData.fromActivityDiagram(
                data = calendar.states.first().copy(
                    type = UserActivityDiagramType.LARGE
                )
            )

        val calendarDays = data.circles

        // A copy is needed because createEmptyDiagrams moves the day of the calendar it receives,
        // and state.currentDate must stay unchanged.
        val tempCalendar = Calendar.getInstance().apply {
            time = state.currentDate.time
        }

        // Received circles come first, followed by placeholders for the remaining days of
        // currentDate's month.
        val circles = calendarDays + createEmptyDiagrams(tempCalendar, data.circles)

        return state.copy(
            isFirstLoading = false,
            active = ActiveState.Success,
            activity = currentSubjectDiagramState,
            calendarState = calendar,
            currentDayTitle = title,
            monthOverlayState = overlayState,
            monthSelectionState = monthButtonState,
            calendarCircles = circles
        )
    }

    /**
     * Returns yyyy-MM-01 to yyyy-MM-dd. The end is the given day when its month equals the current
     * month (the year is not compared); otherwise it is the month's last day. February 2024 while
     * now is May gives 2024-02-01 to 2024-02-29.
     */
    private fun getPeriodFromMonth(date: Calendar): Pair<String, String> {
        val year = date[Calendar.YEAR].toString()
        val day = makePresentableDateFormat(
            if (YearMonth.now().month.ordinal == date[Calendar.MONTH]) {
                date[Calendar.DATE]
            } else {
                date.getActualMaximum(Calendar.DATE)
            }
        )
        val month = makePresentableDateFormat(date[Calendar.MONTH] + 1)

        return "$year-$month-01" to "$year-$month-$day"
    }

    /**
     * Pads to two digits: 7 becomes 07, and 12 stays 12.
     */
    private fun makePresentableDateFormat(number: Int) = if (number < 10) "0$number" else "$number"

    /**
     * Formats as day.month with leading zeros, for example 05.03 for 5 March.
     */
    private fun calculateCurrentDayTitle(date: Date): String {
        return SimpleDateFormat(
            "dd.MM",
            Locale.getDefault()
        ).format(date)
    }

    // Fills the remaining days of the month with empty diagrams
    private fun createEmptyDiagrams(currentDate: Calendar, calendarCircles: List<DailyActivity>): List<DailyActivity> {
        val daysInCurrentMonth = currentDate.getActualMaximum(Calendar.DATE)
        // Never negative, so a full or overfull circle list adds no placeholders.
        val count = (daysInCurrentMonth - calendarCircles.size).coerceAtLeast(0)
        val dates = buildList {
            // Dates continue right after the known days. With 12 circles in a 30-day month, count
            // is 18 and days 13 to 30 are produced.
            for (i in 0 until count) {
                currentDate[Calendar.DAY_OF_MONTH] = i + calendarCircles.size + 1
                // Calendar.getTime returns a new Date on each call, so each entry keeps its own
                // day even though the calendar keeps moving.
                val date = currentDate.time
                add(date)
            }
        }
        return DailyActivity.emptyList(count, dates)
    }
}
