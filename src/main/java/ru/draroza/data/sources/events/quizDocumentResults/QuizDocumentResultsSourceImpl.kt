/*
 * Implements QuizDocumentResultsSource by forwarding the Int key to
 * MainApi.fetchQuizDocumentsResults and mapping failures to UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.events.quizDocumentResults

import io.reactivex.Single
import okhttp3.ResponseBody
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class QuizDocumentResultsSourceImpl(private val service: MainApi,
                                    private val errorHandler: AppErrorHandler) : QuizDocumentResultsSource() {

    /**
     * The body comes back unparsed, so whoever consumes it must read it and then close it.
     */
    override fun fetch(key: Int): Single<ResponseBody> =
            service.fetchQuizDocumentsResults(key)

    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
