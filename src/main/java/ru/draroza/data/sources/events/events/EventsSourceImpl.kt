/*
 * Implements EventsSource by unpacking an EventsRequest into the arguments of MainApi.fetchEvents
 * and mapping failures to UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.events.events

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class EventsSourceImpl(private val service: MainApi,
                       private val errorHandler: AppErrorHandler) : EventsSource() {

    /**
     * Arguments are positional, so their order must match fetchEvents exactly; query, date and
     * type may be null, and orEmpty passes an empty string in their place.
     */
    override fun fetch(key: EventsRequest): Single<Events> = service.fetchEvents(
            key.page, key.limit, key.regionId, key.cityId, key.localOfficeId,
            key.isProjectEvent, key.isProjectParticipate, key.isInsideProject, key.query.orEmpty(),
            key.date.orEmpty(), key.isNew, key.isMember, key.type.orEmpty()
    )

    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
