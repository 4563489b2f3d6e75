/*
 * Implements PollAnswersSource by splitting the request into eventId and answers for
 * MainApi.sendPollAnswers and mapping failures to UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.events.pollAnswers

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.PollAnswersRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class PollAnswersSourceImpl(private val service: MainApi,
                            private val errorHandler: AppErrorHandler) : PollAnswersSource() {

    /**
     * Only eventId and answers are taken from the request, passed in that order.
     */
    override fun fetch(key: PollAnswersRequest): Single<Response<Void>> =
            service.sendPollAnswers(key.eventId, key.answers)

    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
