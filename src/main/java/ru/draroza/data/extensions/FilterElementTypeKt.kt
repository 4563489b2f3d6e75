/*
 * Turns a month filter into a year-month string by setting the current calendar to the first day
 * of the chosen month, then formatting it as yyyy-MM. The year is the current one, or the year
 * before for last December. Filter types that are not months give null, which the formatter passes
 * through.
 */
package ru.draroza.data.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.draroza.data.models.filters.FilterElementType

/**
 * With current year Y, BY_PERIOD_MARCH yields Y followed by "-03", and BY_PERIOD_LAST_DECEMBER
 * yields Y-1 followed by "-12"; neither the day nor the time of day affects the result.
 */
fun FilterElementType.getDateString(): String? {
    var calendar: Calendar? = Calendar.getInstance()
    // Start from the first day so switching to a shorter month doesn't roll over
    calendar?.set(Calendar.DAY_OF_MONTH, 1)
    when (this) {
        FilterElementType.BY_PERIOD_JANUARY -> {
            calendar?.set(Calendar.MONTH, Calendar.JANUARY)
        }
        FilterElementType.BY_PERIOD_FEBRUARY -> {
            calendar?.set(Calendar.MONTH, Calendar.FEBRUARY)
        }
        FilterElementType.BY_PERIOD_MARCH -> {
            calendar?.set(Calendar.MONTH, Calendar.MARCH)
        }
        FilterElementType.BY_PERIOD_APRIL -> {
            calendar?.set(Calendar.MONTH, Calendar.APRIL)
        }
        FilterElementType.BY_PERIOD_MAY -> {
            calendar?.set(Calendar.MONTH, Calendar.MAY)
        }
        FilterElementType.BY_PERIOD_JUNE -> {
            calendar?.set(Calendar.MONTH, Calendar.JUNE)
        }
        FilterElementType.BY_PERIOD_JULY -> {
            calendar?.set(Calendar.MONTH, Calendar.JULY)
        }
        FilterElementType.BY_PERIOD_AUGUST -> {
            calendar?.set(Calendar.MONTH, Calendar.AUGUST)
        }
        FilterElementType.BY_PERIOD_SEPTEMBER -> {
            calendar?.set(Calendar.MONTH, Calendar.SEPTEMBER)
        }
        FilterElementType.BY_PERIOD_OCTOBER -> {
            calendar?.set(Calendar.MONTH, Calendar.OCTOBER)
        }
        FilterElementType.BY_PERIOD_NOVEMBER -> {
            calendar?.set(Calendar.MONTH, Calendar.NOVEMBER)
        }
        FilterElementType.BY_PERIOD_DECEMBER -> {
            calendar?.set(Calendar.MONTH, Calendar.DECEMBER)
        }
        // The year is moved back one before the month is set, so the result is December of the
        // previous year.
        FilterElementType.BY_PERIOD_LAST_DECEMBER -> {
            calendar?.set(
                Calendar.YEAR,
                calendar.get(Calendar.YEAR) - 1
            )
            calendar?.set(Calendar.MONTH, Calendar.DECEMBER)
        }
        else -> {
            // Any other filter type clears the calendar, so the function returns null.
            calendar = null
        }
    }
    return convertYearMonthStringFrom(calendar?.time)
}

/**
 * Returns null for a null date; otherwise a new formatter is built on each call, using the default
 * locale and time zone.
 */
fun convertYearMonthStringFrom(date: Date?): String? {
    if (date == null) {
        return null
    }

    val formatter = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    return formatter.format(date)
}
