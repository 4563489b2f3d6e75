/*
 * Both helpers read a Date's year through a default Calendar; currentYear gives this date's year,
 * not today's.
 */
package ru.draroza.screens.extensions

import java.util.Calendar
import java.util.Date

fun Date.year(): Int {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal.get(Calendar.YEAR)
}

val Date.currentYear: Int
    get() {
        val calendar = Calendar.getInstance()
        calendar.time = this
        return calendar.get(Calendar.YEAR)
    }
