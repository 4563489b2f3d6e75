/*
 * Fills a month header whose children are weekday cells, using the view tag to mark a header that
 * has already been filled.
 */
package ru.draroza.screens.scenes.profileStories.profile.ui.subviews.calendar

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.kizitonwose.calendar.view.ViewContainer
import java.util.Locale
import ru.draroza.screens.databinding.ItemCalendarMonthHeaderBinding

class MonthHeaderContainer(view: View) : ViewContainer(view) {
    private val binding = ItemCalendarMonthHeaderBinding.bind(view)

    /**
     * Exposes the root view's tag so the header binder can tell whether this container has already
     * been titled.
     */
    fun getTag(): Any? = (view as ViewGroup).tag

    fun setTag(tag: Any) {
        (view as ViewGroup).tag = tag
    }

    fun setTitles(titles: List<String>) = with(binding) {
        // Capitalizes the first letter of each weekday title
        (view as ViewGroup).children.map { it as CalendarWeekItem }.forEachIndexed { index, textView ->
            textView.render(titles[index].mapIndexed { i, c ->
                if (i == 0) c.uppercase(Locale.getDefault()) else c
            }.joinToString(""))
        }
    }
}
