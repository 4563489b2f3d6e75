/*
 * Request parameters: a page number and a notification type passed as a plain string.
 */
package ru.draroza.data.models.notifications

data class NotificationsRequest(
    val page: Int,
    val type: String
)
