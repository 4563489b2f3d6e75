/*
 * Declares the test-content operations: create takes a request, answer takes a request and yields
 * question data, and finish takes a test event id. Results without a body come back as
 * Response<Void>.
 */
package ru.draroza.data.repositories.testContent

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.testContent.TestContentAnswerRequest
import ru.draroza.data.models.testContent.TestContentCreateRequest
import ru.draroza.data.models.testContent.TestContentQuestionData
import ru.draroza.data.network.core.ReactiveData

interface TestContentRepository {

    fun create(request: TestContentCreateRequest): Observable<ReactiveData<Response<Void>>>
    fun answer(request: TestContentAnswerRequest): Observable<ReactiveData<TestContentQuestionData>>
    fun finish(testEventId: Int): Observable<ReactiveData<Response<Void>>>

}
