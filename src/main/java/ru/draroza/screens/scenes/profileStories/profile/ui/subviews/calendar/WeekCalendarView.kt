/*
 * Shows a calendar strip one week at a time, in which each in-range day shows an activity entry
 * picked by its weekday. render sets the calendar range, binds day cells to the cached activities
 * and scrolls to the current date. The activity list is cached on the first render with non-empty
 * states. After that, only taps change it: a tap rewrites the selection and rebinds every cell.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition
import com.kizitonwose.calendar.view.WeekDayBinder
import com.kizitonwose.calendar.view.WeekHeaderFooterBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import ru.draroza.screens.databinding.LayoutWeekCalendarBinding
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState
import ru.draroza.screens.scenes.profileStories.profile.store.models.WeekCalendarViewState

class WeekCalendarView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflated with this view as parent and attached at once, so the calendar is a child view from
    // construction on.
    private val binding: LayoutWeekCalendarBinding =
        LayoutWeekCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    // Activity entries indexed by weekday, with Monday at 0. After the first render this list, not
    // incoming state, holds the selection flags.
    private var activities = listOf<UserActivityDiagramState>()

    private var onDayClick: ((UserActivityDiagramState) -> Unit)? = null

    // Keeps a single callback, and a later call replaces the earlier one. Cells read the field
    // when tapped, so a listener set after render still takes effect.
    fun setOnDayClickListener(onClick: ((UserActivityDiagramState) -> Unit)) {
        onDayClick = onClick
    }

    fun render(state: WeekCalendarViewState) = binding.run {
        // Only the first non-empty states list is taken. Later renders keep the local list,
        // including any selection made by taps.
        if (activities.isEmpty()) {
            activities = state.states
        }

        calendar.apply {
            // Weeks start on Monday, which matches the weekday-minus-one index used in bind.
            setup(state.startDate, state.endDate, DayOfWeek.MONDAY)
            dayBinder = object : WeekDayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view)

                override fun bind(container: DayViewContainer, data: WeekDay) {
                    container.run {
                        // Days outside startDate..endDate stay hidden, and a tap on them does
                        // nothing.
                        setVisibility(data.position == WeekDayPosition.RangeDate)
                        if (data.position == WeekDayPosition.RangeDate) {
                            // Each weekday maps to the same entry in every week: Wednesday (value
                            // 3) reads index 2 and Sunday reads 6. The list therefore needs seven
                            // entries in Monday-first order, or the later weekdays throw.
                            render(
                                title = data.date.dayOfMonth.toString(),
                                state = activities[
                                        data.date.dayOfWeek.value - 1
                                ]
                            )
                            setOnItemClickListener { clickActivity ->
                                onDayClick?.invoke(clickActivity)
                                // Selects only the entry whose uuid matches the tapped one and
                                // clears all others; if uuids repeat, every match becomes
                                // selected. The callback above runs first, so it receives the
                                // entry as it was bound.
                                activities = activities.map {
                                    it.copy(isSelected = it.uuid == clickActivity.uuid)
                                }
                                // Rebinds the visible cells so the new selection flags show on
                                // every day.
                                notifyCalendarChanged()
                            }
                        } else {
                            // Cells are recycled, so this replaces any listener left from an
                            // earlier in-range binding.
                            setOnItemClickListener { }
                        }
                    }
                }
            }
            notifyCalendarChanged()
            // Runs after setup so the target week lies within the configured range.
            scrollToWeek(state.currentDate)
        }
    }

    init {
        initCalendar()
        activities = listOf()
    }

    private fun initCalendar() {
        binding.calendar.weekHeaderBinder = object : WeekHeaderFooterBinder<MonthHeaderContainer> {
            override fun create(view: View) = MonthHeaderContainer(view)

            override fun bind(container: MonthHeaderContainer, data: Week) {
                // A set tag marks a container that already has titles, and later binds skip it.
                // Titles therefore come from the first week a container sees, as short names in
                // the device locale, e.g. Mon to Sun in English.
                if (container.getTag() == null) {
                    container.setTag(data)

                    container.setTitles(
                        data.days.map {
                            it.date.dayOfWeek.getDisplayName(
                                TextStyle.SHORT,
                                Locale.getDefault()
                            )
                        }
                    )
                }
            }
        }
    }
}
