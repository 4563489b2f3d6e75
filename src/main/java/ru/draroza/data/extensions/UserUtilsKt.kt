/*
 * Formats a user's profile birthday as dd.MM.yyyy, showing today's date when no birthday is set.
 */
package ru.draroza.data.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.draroza.data.models.user.User

fun User.presentableBirthday(): String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        .format(this.profile.birthday ?: Date())
}
