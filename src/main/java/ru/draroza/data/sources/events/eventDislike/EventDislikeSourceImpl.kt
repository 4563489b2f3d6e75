/*
 * Implements the dislike source by passing the Int key to MainApi.setDislikeToEvent and emitting
 * the returned LikesData unchanged; AppErrorHandler turns failures into a UiError.
 */
package ru.draroza.data.sources.events.eventDislike

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.LikesData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class EventDislikeSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : EventDislikeSource() {
	override fun fetch(key: Int): Single<LikesData> {
		return service.setDislikeToEvent(key)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
