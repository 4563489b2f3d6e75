/*
 * Implements the answer source by passing the request's pair id and answer to MainApi and mapping
 * any failure to a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.testContent.answer

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.testContent.TestContentAnswerRequest
import ru.draroza.data.models.testContent.TestContentQuestionData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TestContentAnswerSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TestContentAnswerSource() {

    /**
     * Returns the API's Single as is, with no mapping, caching or retry in this layer.
     */
    override fun fetch(key: TestContentAnswerRequest): Single<TestContentQuestionData> {
        return service.answerToTestContent(
            key.pairId,
            key.answer
        )
    }

    /**
     * Hands every failure to the shared handler, so its rules decide the resulting UiError.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
