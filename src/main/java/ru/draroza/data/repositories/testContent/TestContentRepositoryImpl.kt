/*
 * Implements TestContentRepository by forwarding each call to its matching source and applying the
 * shared scheduler pair. Work starts on the I/O scheduler, and results are delivered on the UI
 * scheduler.
 */
package ru.draroza.data.repositories.testContent

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.testContent.TestContentAnswerRequest
import ru.draroza.data.models.testContent.TestContentCreateRequest
import ru.draroza.data.models.testContent.TestContentQuestionData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.testContent.answer.TestContentAnswerSource
import ru.draroza.data.sources.testContent.create.TestContentCreateSource
import ru.draroza.data.sources.testContent.finish.TestContentFinishSource
import ru.draroza.mvi.SchedulersProvider

class TestContentRepositoryImpl(
    private val testContentCreateSource: TestContentCreateSource,
    private val testContentAnswerSource: TestContentAnswerSource,
    private val testContentFinishSource: TestContentFinishSource,
    private val schedulersProvider: SchedulersProvider
) : TestContentRepository {

    override fun create(request: TestContentCreateRequest): Observable<ReactiveData<Response<Void>>> =
        testContentCreateSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * answer is the only method here whose result carries a body, TestContentQuestionData, which
     * the caller receives inside the emitted ReactiveData.
     */
    override fun answer(request: TestContentAnswerRequest): Observable<ReactiveData<TestContentQuestionData>> =
        testContentAnswerSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * finish passes the bare testEventId to its source, while create and answer pass whole request
     * objects.
     */
    override fun finish(testEventId: Int): Observable<ReactiveData<Response<Void>>> =
        testContentFinishSource.observe(testEventId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
}
