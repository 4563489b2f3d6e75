/*
 * Implements EventsRepository by forwarding each call to a dedicated source and wrapping the
 * returned Observable in two scheduler operators. subscribeOn makes subscription to the source,
 * and any work the source does at that moment, run on the io scheduler. observeOn then hands every
 * emitted ReactiveData to the ui scheduler. Each method builds a fresh chain per call. The class
 * holds only its injected dependencies, shares no mutable state between methods and needs no setup
 * before use.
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
import ru.draroza.data.sources.events.eventDetails.EventDetailsSource
import ru.draroza.data.sources.events.eventDislike.EventDislikeSource
import ru.draroza.data.sources.events.eventLike.EventLikeSource
import ru.draroza.data.sources.events.events.EventsSource
import ru.draroza.data.sources.events.joinEvent.JoinEventSource
import ru.draroza.data.sources.events.leaveEvent.LeaveEventSource
import ru.draroza.data.sources.events.pollAnswers.PollAnswersSource
import ru.draroza.data.sources.events.quizDocumentResults.QuizDocumentResultsSource
import ru.draroza.data.sources.events.quizResults.QuizResultsSource
import ru.draroza.data.sources.events.repostReport.RepostReportSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Ten sources, each bound to exactly one method, plus the SchedulersProvider. The constructor
 * order differs from the method order, so positional wiring must follow the constructor.
 */
class EventsRepositoryImpl(
    private val eventsSource: EventsSource,
    private val eventLikeSource: EventLikeSource,
    private val joinEventSource: JoinEventSource,
    private val leaveEventSource: LeaveEventSource,
    private val pollAnswersSource: PollAnswersSource,
    private val quizResultsSource: QuizResultsSource,
    private val eventDislikeSource: EventDislikeSource,
    private val eventDetailsSource: EventDetailsSource,
    private val repostReportSource: RepostReportSource,
    private val quizDocumentResultsSource: QuizDocumentResultsSource,
    private val schedulersProvider: SchedulersProvider
) : EventsRepository {
    /**
     * If observe throws instead of returning an Observable, the exception escapes this call before
     * any scheduler is applied. Errors signalled through the Observable reach the subscriber on
     * the ui scheduler.
     */
    override fun fetchEvents(request: EventsRequest): Observable<ReactiveData<Events>> {
        return eventsSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchEvent(id: Int): Observable<ReactiveData<Event>> {
        return eventDetailsSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun joinEvent(id: Int): Observable<ReactiveData<Response<Void>>> {
        return joinEventSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun leaveEvent(id: Int): Observable<ReactiveData<Response<Void>>> {
        return leaveEventSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchQuizResults(id: Int): Observable<ReactiveData<QuizAnswersData>> {
        return quizResultsSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * The body is read wherever the subscriber runs, which is the ui scheduler. To read it
     * elsewhere, insert a map before observeOn.
     */
    override fun fetchQuizDocumentResults(id: Int): Observable<ReactiveData<ResponseBody>> {
        return quizDocumentResultsSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Poll answers go out as one PollAnswersRequest. The Response<Void> result carries only status
     * and headers.
     */
    override fun sendPollAnswers(request: PollAnswersRequest): Observable<ReactiveData<Response<Void>>> {
        return pollAnswersSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun sendRepostReport(request: RepostReportRequest): Observable<ReactiveData<RepostReportResponse>> {
        return repostReportSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * setLike and setDislike take the same event id and both yield LikesData, but they use
     * separate sources, so each reaction is routed on its own.
     */
    override fun setLike(id: Int): Observable<ReactiveData<LikesData>> {
        return eventLikeSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * This mirrors setLike step for step. A change to the threading here belongs in every method,
     * so that all results keep arriving on the ui scheduler.
     */
    override fun setDislike(id: Int): Observable<ReactiveData<LikesData>> {
        return eventDislikeSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
