/*
 * Implements EventLikeSource by forwarding the Int key to MainApi.setLikeToEvent and turning any
 * failure into a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.events.eventLike

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.LikesData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class EventLikeSourceImpl(private val service: MainApi,
                          private val errorHandler: AppErrorHandler) : EventLikeSource() {

    override fun fetch(key: Int): Single<LikesData> =
            service.setLikeToEvent(key)

    /**
     * The handler alone decides which UiError a Throwable becomes.
     */
    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
