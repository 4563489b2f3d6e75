/*
 * Maps integer notification types to enum entries, each with a fixed title string; the companion
 * valueOf looks entries up by number.
 */
package ru.draroza.screens.scenes.notifications.store.models

enum class NotificationType(val value: Int) {
    INFORMATIONAL(0), SYSTEM(1);

    fun getTitle(): String =
        when (this) {
            INFORMATIONAL -> "info"
            SYSTEM -> "system"
        }


    companion object {
        // Returns null when no type has the given value
        fun valueOf(value: Int): NotificationType? {
            return NotificationType.entries.firstOrNull { it.value == value }
        }
    }
}
