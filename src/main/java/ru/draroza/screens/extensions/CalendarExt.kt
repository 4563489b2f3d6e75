/*
 * Builds a year-month-day string pair running from the first day of the current week to today. A
 * Calendar helper finds the day of month on which the week starts and then resets the calendar to
 * now. Days and months are zero-padded to two digits.
 */
package ru.draroza.screens.extensions

import java.time.Month
import java.time.YearMonth
import java.util.Calendar

/**
 * Moves the calendar to firstDayOfWeek within its week to read that day of month, then resets the
 * time to the current moment.
 */
fun Calendar.getFirstDayInWeek(): Int {
    set(Calendar.HOUR_OF_DAY, 0)
    clear(Calendar.MINUTE)
    clear(Calendar.SECOND)
    clear(Calendar.MILLISECOND)
    clear(Calendar.AM_PM)

    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    val dateValue = get(Calendar.DAY_OF_MONTH)

    // return to default time
    time = Calendar.getInstance().time
    return dateValue
}

fun makePresentableActivityDateRangeFilter(): Pair<String, String> {
    val calendar = Calendar.getInstance()
    val dayInWeek = calendar.getFirstDayInWeek()
    val currentDate = YearMonth.now()

    val year = currentDate.year
    val previousMonth = if (currentDate.month.value == 1) {
        Month.DECEMBER.value
    } else {
        currentDate.month.value - 1
    }

    // If today's day number is below the week's start day, the week began in the previous month:
    // on the 2nd with a start on the 27th, 2 >= 27 is false, so the previous month is used.
    val isStartInCurrentMonth = calendar.get(Calendar.DATE) >= dayInWeek
    // a week that started in December of the previous year
    val startYear = if (!isStartInCurrentMonth && currentDate.month.value == 1) {
        (year - 1).toString()
    } else {
        year.toString()
    }
    val startMonth = makePresentableDateFormat(if (isStartInCurrentMonth) currentDate.month.value else previousMonth)
    val startDay = makePresentableDateFormat(dayInWeek)
    val startActivityDate = makePresentableActivityDateString(startYear, startMonth, startDay)

    val endYear = year.toString()
    val endMonth = makePresentableDateFormat(currentDate.month.value)
    val endDay = makePresentableDateFormat(calendar.get(Calendar.DATE))
    val endActivityDate = makePresentableActivityDateString(endYear, endMonth, endDay)

    return Pair(startActivityDate, endActivityDate)
}

/**
 * Pads single digits with a leading zero, so 7 gives "07" and 12 stays "12".
 */
private fun makePresentableDateFormat(dateValue: Int, desiredDecimalDateValue: Int = 0): String {
    return if (dateValue < 10) {
        if (desiredDecimalDateValue == 0) "0$dateValue" else "0$desiredDecimalDateValue"
    } else {
        dateValue.toString()
    }
}

private fun makePresentableActivityDateString(year: String, month: String, day: String): String {
    return "$year-$month-$day"
}
