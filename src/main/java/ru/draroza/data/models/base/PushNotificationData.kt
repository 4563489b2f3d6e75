/*
 * Holds a push notification's optional link and optional Tracking details.
 */
package ru.draroza.data.models.base

data class PushNotificationData(
    val link: String?,
    val tracking: Tracking?,
)
