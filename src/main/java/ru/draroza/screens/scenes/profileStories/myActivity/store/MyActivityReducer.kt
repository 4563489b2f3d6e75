/*
 * Turns each MyActivityAction into a new MyActivityState for the activity screen. Init and month
 * clicks move the working Calendar and derive the from/to request period as yyyy-MM-dd strings. A
 * successful or empty activity result goes through makeCalendar, which builds the small-circle
 * calendar, the month tags, the overall counters and a first selected day, then pads the circles
 * with placeholder days up to the month's length. Day clicks re-select one circle and recompute
 * its title, and the limit actions fill activityLimits and the shared active flag.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store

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
import ru.draroza.screens.scenes.profileStories.myActivity.store.models.MonthSelectionViewState
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState
import ru.draroza.screens.scenes.profileStories.profile.store.models.CalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityData
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramType

/**
 * Results depend on the clock, since several branches read the current month or day; actions not
 * matched in the when below return the state unchanged.
 */
class MyActivityReducer : Reducer<MyActivityState, MyActivityAction> {

    override fun reduce(action: MyActivityAction, state: MyActivityState): MyActivityState {
        return when (action) {
            is MyActivityAction.Init -> {
                val calendarCurrentData = state.currentDate
                // Picks the filter whose intValue equals today's month number (1 to 12); first
                // throws NoSuchElementException when no filter matches, so monthFilters must
                // contain the current month.
                val filterMonth = state.monthFilters.first { it.intValue == MonthDay.now().monthValue }
                // Calendar.MONTH is zero-based, so a filter value of 3 (March) is stored as 2;
                // this writes into the same Calendar instance that state.currentDate references.
                calendarCurrentData.set(Calendar.MONTH, filterMonth.intValue - 1)
                val (startPeriod, endPeriod) = getPeriodFromMonth(calendarCurrentData)
                state.copy(
                    from = startPeriod,
                    to = endPeriod,
                    currentDate = calendarCurrentData
                )
            }
            is MyActivityAction.CurrentUser ->
                state.copy(user = action.user)
            MyActivityAction.FetchActivityProcess.Loading ->
                state.copy(active = ActiveState.InProgress)
            MyActivityAction.FetchActivityProcess.Failed ->
                state.copy(active = ActiveState.Error)
            is MyActivityAction.FetchActivityProcess.Success ->
                makeCalendar(state, action.data)
            is MyActivityAction.EmptyDiagrams ->
                makeCalendar(state, action.data)
            is MyActivityAction.OnDayClick -> {
                val newStates = state.calendarState.states.map {
                    val isSelected = it.uuid == action.item.uuid
                    it.copy(isSelected = isSelected)
                }

                val newCalendarState = state.calendarState.copy(
                    states = newStates
                )
                val selectedState = UserActivityData.fromActivityDiagram(
                    action.item.copy(type = UserActivityDiagramType.LARGE)
                )
                // the day of month of the selected circle's date picks the circle used for the title
                val selectedIndex = newStates.indexOf(newStates.first { it.isSelected })
                // first throws if the clicked uuid matched no circle; a null circle date falls
                // back to now.
                val selectedDate = Calendar.getInstance().apply {
                    time = state.calendarCircles[selectedIndex].date ?: Date()
                }
                // Example: a selected circle at index 4 dated the 5th gives day 5, and 5 minus 1
                // reads index 4 back; a day beyond the list length would throw
                // IndexOutOfBoundsException.
                val currentDayTitle = calculateCurrentDayTitle(
                    state.calendarCircles[selectedDate.get(Calendar.DAY_OF_MONTH) - 1].date ?: Date()
                )
                state.copy(
                    calendarState = newCalendarState,
                    currentDayTitle = currentDayTitle,
                    activity = selectedState
                )
            }
            is MyActivityAction.OnMonthTitleClick -> {
                val isOpen = state.monthSelectionState.isExpanded.not()
                state.copy(monthSelectionState = state.monthSelectionState.copy(isExpanded = isOpen))
            }
            is MyActivityAction.OnMonthClick -> {
                val newMonth = state.monthSelectionState.monthList.map {
                    it.copy(isSelected = it.id == action.item.id)
                }
                // Works on a copy, so the Calendar inside the old state is left untouched.
                val newPeriodCurrentData = Calendar.getInstance().apply {
                    time = state.currentDate.time

                    val filterMonth = state.monthFilters.first { it.title == action.item.title }
                    // Uses today's day of month, not the one in currentDate. The day is set to 1
                    // before the month changes so a lenient Calendar cannot roll over, then
                    // clamped; for example, day 31 moved to February 2023 becomes the 28th instead
                    // of spilling into March.
                    val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, filterMonth.intValue - 1)
                    set(Calendar.DAY_OF_MONTH, minOf(day, getActualMaximum(Calendar.DAY_OF_MONTH)))
                }

                val newMonthSelectionState =
                    state.monthSelectionState.copy(monthList = newMonth)

                val (startPeriod, endPeriod) = getPeriodFromMonth(newPeriodCurrentData)
                state.copy(
                    monthSelectionState = newMonthSelectionState,
                    currentDate = newPeriodCurrentData,
                    from = startPeriod,
                    to = endPeriod
                )
            }
            // The limit fetch, the limit set and the activity fetch all share the single
            // active field, so whichever reports last decides it.
            MyActivityAction.FetchActivityLimitProcess.Loading ->
                state.copy(active = ActiveState.InProgress)
            MyActivityAction.FetchActivityLimitProcess.Failed ->
                state.copy(active = ActiveState.Error)
            is MyActivityAction.FetchActivityLimitProcess.Success -> {
                // A limit of 3 yields 1, 2, 3; a limit of 0 yields an empty list.
                val data = Array(action.limit) { it + 1 }
                state.copy(activityLimits = data.toList(), active = ActiveState.Success)
            }
            MyActivityAction.ActivityLimitSetProcess.Loading ->
                state.copy(active = ActiveState.InProgress)
            MyActivityAction.ActivityLimitSetProcess.Failed ->
                state.copy(active = ActiveState.Error)
            MyActivityAction.ActivityLimitSetProcess.Success ->
                state.copy(active = ActiveState.Success)
            else -> state
        }
    }

    private fun calculateCurrentDayTitle(date: Date): String {
        return SimpleDateFormat("dd.MM", Locale.getDefault()).format(date)
    }

    /**
     * Null counters become empty strings, so the overlay shows a blank instead of the text null.
     */
    private fun createMonthActivityOverlayState(
        newsDissemination: Int?,
        individualEvents: Int?,
        teamEvents: Int?
    ): MonthActivityOverlayViewState =
        MonthActivityOverlayViewState(
            newsDissemination?.toString() ?: "",
            individualEvents?.toString() ?: "",
            teamEvents?.toString() ?: ""
        )


    /**
     * Start is always the 1st. The end is the Calendar's own day when its month equals the current
     * month (the year is not compared), otherwise the month's last day; for example, 2023-02-10
     * while today is not in February gives 2023-02-01 and 2023-02-28.
     */
    private fun getPeriodFromMonth(date: Calendar): Pair<String, String> {
        val startYear = date.get(Calendar.YEAR)
        val startMonth = makePresentableDateFormat(date.get(Calendar.MONTH) + 1)
        val endDay = makePresentableDateFormat(
            if (YearMonth.now().month.ordinal == date.get(Calendar.MONTH) ) {
                date.get(Calendar.DAY_OF_MONTH)
            } else {
                date.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
        )

        return Pair("$startYear-$startMonth-01", "$startYear-$startMonth-$endDay")
    }

    private fun makePresentableDateFormat(dateValue: Int): String {
        // Pads single digits for the date strings: 7 becomes 07, 12 stays 12.
        return if (dateValue < 10) "0$dateValue" else "$dateValue"
    }

    /**
     * extra space must be empty diagram
     * this method fill spaces empty diagram
     * count = total count this month - current diagrams
     */
    private fun createEmptyDiagrams(
        currentDate: Calendar,
        populatedDiagrams: List<DailyActivity>,
    ): List<DailyActivity> {
        // Clamped at zero, so more circles than days yields no placeholders; a 30-day month with
        // 12 circles gives 18.
        val size = (currentDate.getActualMaximum(Calendar.DAY_OF_MONTH) - populatedDiagrams.size).coerceAtLeast(0)
        val realDataList = mutableListOf<Date>()
        (0 until size).forEach {
            // Placeholders take days size+1 onward, so their dates line up only when the populated
            // circles are days 1 through n; this moves the day of the Calendar passed in.
            currentDate.set(Calendar.DAY_OF_MONTH, populatedDiagrams.size + 1 + it)
            val newDate = currentDate.time
            realDataList.add(newDate)
        }
        return DailyActivity.emptyList(size, realDataList)
    }

    private fun makeCalendar(state: MyActivityState, activityData: MyActivity): MyActivityState {
        val calendarState = CalendarViewState.fromActivities(
            data = activityData.circles,
            diagramType = UserActivityDiagramType.SMALL,
            profileCoverUrl = state.user?.profile?.avatar ?: ""
        )

        val currentMonth = YearMonth.now().monthValue - 1
        // Month tags are built once: a non-empty list is kept, so the selection survives later
        // fetches. New tags get random ids, and the tag at index current month minus one is
        // selected.
        val monthList = state.monthSelectionState.monthList.ifEmpty {
            state.monthFilters.mapIndexed { index, item ->
                Tag(
                    id = UUID.randomUUID().hashCode(),
                    title = item.title,
                    isSelected = index == currentMonth
                )
            }
        }
        val newMonthSelectionState = state.monthSelectionState.copy(monthList = monthList)
        val newMonthSelectionOverlayState = createMonthActivityOverlayState(
            newsDissemination = activityData.overall.newsDistribution,
            individualEvents = activityData.overall.individualEvents,
            teamEvents = activityData.overall.teamEvents
        )
        // first throws NoSuchElementException when the result has no circles; a null date falls
        // back to now.
        val currentDayTitle =
            calculateCurrentDayTitle(activityData.circles.first().date ?: Date())
        val selectedState = UserActivityData.fromActivityDiagram(calendarState.states.first().copy(
            type = UserActivityDiagramType.LARGE
        ))
        val calendarData = activityData.circles
        // Copied because createEmptyDiagrams changes the day field of the Calendar it receives.
        val calendarCurrentData = Calendar.getInstance().apply {
            time = state.currentDate.time
        }
        val emptyDiagrams: List<DailyActivity> =
            createEmptyDiagrams(calendarCurrentData, calendarData)
        // calendarCircles holds the fetched circles followed by the placeholders, which the
        // day-click title lookup indexes by day of month.
        return state.copy(
            isFirstLoading = false,
            active = ActiveState.Success,
            calendarState = calendarState,
            monthOverlayState = newMonthSelectionOverlayState,
            monthSelectionState = newMonthSelectionState,
            calendarCircles = calendarData + emptyDiagrams,
            currentDayTitle = currentDayTitle,
            activity = selectedState
        )
    }
}
