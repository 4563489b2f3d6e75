/*
 * Defines the source type that loads Notifications for a NotificationsRequest key.
 */
package ru.draroza.data.sources.notifications

import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.notifications.NotificationsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class NotificationsSource : ReactiveSource<Notifications, NotificationsRequest>()
