/*
 * Declares the event operations: listing and loading events, joining and leaving, quiz results,
 * poll answers, repost reports, and like or dislike. Every result arrives as an Observable of
 * ReactiveData, and the payload type tells the caller what to read.
 */
package ru.draroza.data.repositories.events

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response

import ru.draroza.data.models.events.Event
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.EventsRequest
import ru.draroza.data.models.events.LikesData
import ru.draroza.data.models.events.PollAnswersRequest
import ru.draroza.data.models.events.QuizAnswersData
import ru.draroza.data.models.social.RepostReportRequest
import ru.draroza.data.models.social.RepostReportResponse
import ru.draroza.data.network.core.ReactiveData

interface EventsRepository {
    fun fetchEvents(request: EventsRequest): Observable<ReactiveData<Events>>
    fun fetchEvent(id: Int): Observable<ReactiveData<Event>>
    fun joinEvent(id: Int): Observable<ReactiveData<Response<Void>>>
    fun leaveEvent(id: Int): Observable<ReactiveData<Response<Void>>>
    fun fetchQuizResults(id: Int): Observable<ReactiveData<QuizAnswersData>>
    /**
     * Unlike fetchQuizResults, the document variant yields a raw OkHttp ResponseBody. The caller
     * must consume and close it.
     */
    fun fetchQuizDocumentResults(id: Int): Observable<ReactiveData<ResponseBody>>
    fun sendPollAnswers(request: PollAnswersRequest): Observable<ReactiveData<Response<Void>>>
    /**
     * This takes a RepostReportRequest from the social models, not the event models, and returns a
     * parsed RepostReportResponse.
     */
    fun sendRepostReport(request: RepostReportRequest): Observable<ReactiveData<RepostReportResponse>>
    fun setLike(id: Int): Observable<ReactiveData<LikesData>>
    fun setDislike(id: Int): Observable<ReactiveData<LikesData>>
}
