/*
 * Turn a Notification into display data: its createdAt text is parsed into a Date, formatted
 * according to whether it falls in an earlier year, and its type picks a drawable.
 */
package ru.draroza.screens.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.draroza.data.models.notifications.Notification
import ru.draroza.data.models.notifications.NotificationType
import ru.draroza.design.R

fun Notification.getPresentableDayMonth(): String {
    val date = getDate()
    val currentYear = Date().currentYear
    val year = date.year()
    // Earlier years get a short numeric date, while the current year gets the day, the month name
    // and the time.
    val formatString = if (year < currentYear) "d.MM.yy" else "d MMMM, HH:mm"
    val sdf = SimpleDateFormat(formatString, Locale.getDefault())
    return sdf.format(date)
}

fun Notification.getDate(): Date {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("IMP")
    // A parse failure or a null result falls back to the current time instead of throwing.
    return try {
        simpleDateFormat.parse(createdAt) ?: Date()
    } catch (e: Exception) {
        Date()
    }
}

fun Notification.getImage(): Int = when (type) {
    NotificationType.PROJECT -> R.drawable.ic_team_default
    NotificationType.EVENT -> R.drawable.ic_event_round_default
    NotificationType.USER -> R.drawable.ic_user
    NotificationType.REPORT -> R.drawable.ic_notification_rate
    NotificationType.TASK -> R.drawable.ic_task_round
    NotificationType.CHAT -> R.drawable.ic_message_round
    NotificationType.SYSTEM -> R.drawable.ic_event_round_default
    NotificationType.UNKNOWN -> R.drawable.ic_unknown_round
    // A null type yields 0, which names no drawable.
    null -> 0
}
