/*
 * Gson matches these by exact name; unlisted values become null rather than UNKNOWN.
 */
package ru.draroza.data.models.notifications

enum class NotificationType {
    PROJECT,
    EVENT,
    REPORT,
    USER,
    CHAT,
    TASK,
    SYSTEM,
    UNKNOWN;
}
