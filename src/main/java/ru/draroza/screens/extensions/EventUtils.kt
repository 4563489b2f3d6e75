/*
 * Decides whether an event is over and whether a given user may file a report for it.
 */
package ru.draroza.screens.extensions

import java.util.Calendar
import java.util.Date
import ru.draroza.data.models.events.Event

/**
 * For deputy-report events only the owner may report. For other events the user must be a member,
 * and the event must be unpassed, not testing content, reportable, not a folk-team event and
 * without poll items.
 */
fun Event.checkUserCanCreateReport(userId: Int): Boolean =
    if (isDeputyReports == true) {
        ((ownerId != null) && (ownerId == userId))
    } else if ((isMember == true) && !isPassed() && (isTestingContent != true) && (canReporting == true) &&
        (poll?.items.isNullOrEmpty()) && (isFolkTeam != true)
    ) true
    else false

fun Event.isPassed(): Boolean {
    val today = Date()
    return if (datetimeEnd == null) {
        // if end date was not mentioned, the event is considered passed one day after its start
        val calendarBefore = Calendar.getInstance()
        // Compares the start time against this moment minus one day.
        calendarBefore.add(Calendar.DAY_OF_MONTH, -1)
        (datetime ?: Date()).before(calendarBefore.time)
    } else (datetimeEnd ?: Date()).before(today)
}

const val TIMEZONE = "IMP"
