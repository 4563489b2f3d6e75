/*
 * Declares one operation: fetching notifications for a given request as an Observable of
 * ReactiveData-wrapped Notifications.
 */
package ru.draroza.data.repositories.notifications

import io.reactivex.Observable
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.notifications.NotificationsRequest
import ru.draroza.data.network.core.ReactiveData

interface NotificationsRepository {
    fun fetchAll(request: NotificationsRequest): Observable<ReactiveData<Notifications>>
}
