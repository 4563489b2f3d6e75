/*
 * Fetches notifications by handing the request unchanged to NotificationsSource and setting the
 * threads. The source's work is subscribed on the io scheduler, and its items are delivered on the
 * ui scheduler.
 */
package ru.draroza.data.repositories.notifications

import io.reactivex.Observable
import ru.draroza.data.models.notifications.Notifications
import ru.draroza.data.models.notifications.NotificationsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.notifications.NotificationsSource
import ru.draroza.mvi.SchedulersProvider

class NotificationsRepositoryImpl(
    private val notificationsSource: NotificationsSource,
    private val schedulersProvider: SchedulersProvider
) : NotificationsRepository {
    override fun fetchAll(request: NotificationsRequest): Observable<ReactiveData<Notifications>> {
        // The position of subscribeOn does not matter, but observeOn affects only what follows it,
        // so subscribers get every item on the ui scheduler.
        return notificationsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
