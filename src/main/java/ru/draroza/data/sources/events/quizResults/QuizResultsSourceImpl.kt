/*
 * Implements QuizResultsSource by forwarding the Int key to MainApi.fetchQuizResults and mapping
 * failures to UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.events.quizResults

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.events.QuizAnswersData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class QuizResultsSourceImpl(private val service: MainApi,
                            private val errorHandler: AppErrorHandler) : QuizResultsSource() {

    override fun fetch(key: Int): Single<QuizAnswersData> =
            service.fetchQuizResults(key)

    /**
     * Each failure from fetch is handed to the same handler call that the other sources here use.
     */
    override fun processError(error: Throwable): UiError =
            errorHandler.handle(error)
}
