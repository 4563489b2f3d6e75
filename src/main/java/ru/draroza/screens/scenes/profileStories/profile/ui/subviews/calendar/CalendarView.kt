/*
 * Shows a month calendar in which each in-month day displays the user's activity state and can be
 * picked as the single selected day. The header binder is installed once at construction and
 * writes the weekday titles, while render installs a day binder each time it gets a non-empty
 * state. The day binder reads the shared activities list. A day click first passes the tapped
 * state to the registered callback, then rewrites that list so only the tapped entry is selected,
 * and asks the calendar to rebind so every visible day redraws its highlight.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import java.time.format.TextStyle
import java.util.Locale
import ru.draroza.screens.databinding.LayoutCalendarBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.CalendarViewState
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

class CalendarView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributes, defStyleAttr) {

    /**
     * Callback kept across render calls; while it is null, a click still moves the selection but
     * reports nothing.
     */
    private var onDayClick: ((UserActivityDiagramState) -> Unit)? = null
    private val binding = LayoutCalendarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Per-day states read by the day binder at bind time; render replaces this list and each day
     * click rebuilds it.
     */
    private var activities: List<UserActivityDiagramState> = emptyList()

    init {
        initCalendar()
    }

    fun setOnDayClickListener(onClick: ((UserActivityDiagramState) -> Unit)) {
        onDayClick = onClick
    }

    fun render(state: CalendarViewState): Unit = with(binding) {
        // An empty state list returns early, so the calendar keeps whatever it showed before.
        if (state.states.isEmpty()) {
            return
        }
        activities = state.states
        calendar.setup(state.startMonth, state.endMonth, state.firstDayOfWeek)
        calendar.notifyCalendarChanged()
        calendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.setVisibility(data.position == DayPosition.MonthDate)
                if (data.position == DayPosition.MonthDate) {
                    // The state is looked up by day of month minus one, so day 15 reads index 14;
                    // the list must hold at least as many entries as the month has days.
                    container.render(
                        data.date.dayOfMonth.toString(),
                        activities[data.date.dayOfMonth - 1]
                    )
                    container.setOnItemClickListener { state ->
                        onDayClick?.invoke(state)
                        // Only the clicked day stays selected
                        activities = activities.map { it.copy(isSelected = it.uuid == state.uuid) }
                        calendar.notifyCalendarChanged()
                    }
                } else {
                    (container.view as CardView).setCardBackgroundColor(Color.TRANSPARENT)
                    container.setOnItemClickListener { }
                }
            }
        }
        calendar.notifyCalendarChanged()
        calendar.scrollToMonth(state.currentMonth)
    }

    private fun initCalendar() = with(binding) {
        calendar.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthHeaderContainer> {
                override fun create(view: View) = MonthHeaderContainer(view)
                override fun bind(container: MonthHeaderContainer, data: CalendarMonth) {
                    // The tag marks a header that already has its titles, so later binds of the
                    // same container skip the work.
                    if (container.getTag() == null) {
                        container.setTag(data.yearMonth)
                        // The names come from the month's first week row, out-of-month days
                        // included, so there are seven names in the order set by the first day of
                        // the week.
                        val daysOfWeek = data.weekDays.first().map { day ->
                            day.date.dayOfWeek
                                .getDisplayName(TextStyle.SHORT, Locale.getDefault())
                        }
                        container.setTitles(daysOfWeek)
                    }
                }
            }
    }

}
