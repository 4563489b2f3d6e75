/*
 * Implements event loading by calling MainApi.fetchEvent with the Int key and unwrapping the
 * response's event field; errors go through AppErrorHandler into a UiError.
 */
package ru.draroza.data.sources.events.eventDetails

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.Event
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class EventDetailsSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : EventDetailsSource() {
	/**
	 * If fetchEvent fails, map never runs and the error passes downstream unchanged.
	 */
	override fun fetch(key: Int): Single<Event> {
		return service.fetchEvent(key)
				.map { it.event }
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
