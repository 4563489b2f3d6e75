/*
 * Implements the competitions repository by handing each call to its own source and putting the
 * same two scheduler operators on every result. A caller's subscription passes up through
 * observeOn and subscribeOn to the source's observe, which is subscribed on the io scheduler.
 * Values then flow back down and are re-emitted on the ui scheduler. The class holds nothing but
 * its injected sources and scheduler provider, so it imposes no call order of its own.
 */
package ru.draroza.data.repositories.competitons

import io.reactivex.Observable

import retrofit2.Response

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.competitions.active.CompetitionsSource
import ru.draroza.data.sources.competitions.challengeSend.CompetitionChallengeSendSource
import ru.draroza.data.sources.competitions.myRequests.CompetitionMyRequestsSource
import ru.draroza.data.sources.competitions.requestAccept.CompetitionRequestAcceptSource
import ru.draroza.data.sources.competitions.requestReject.CompetitionRequestRejectSource
import ru.draroza.data.sources.competitions.requests.CompetitionRequestsSource
import ru.draroza.data.sources.competitions.status.CompetitionStatusSource
import ru.draroza.mvi.SchedulersProvider

/**
 * Seven sources, one per method, are injected together with a SchedulersProvider. Replacing any
 * one of them affects only the method that uses it.
 */
class CompetitionsRepositoryImpl(
    private val competitionChallengeSendSource: CompetitionChallengeSendSource,
    private val competitionRequestAcceptSource: CompetitionRequestAcceptSource,
    private val competitionRequestRejectSource: CompetitionRequestRejectSource,
    private val competitionMyRequestsSource: CompetitionMyRequestsSource,
    private val competitionRequestsSource: CompetitionRequestsSource,
    private val competitionStatusSource: CompetitionStatusSource,
    private val competitionsSource: CompetitionsSource,
    private val schedulersProvider: SchedulersProvider
) : CompetitionsRepository {

    /**
     * Own requests and all requests come from separate sources but share the CompetitionsRequest
     * input and the CompetitionRequestsData output. Swapping the two sources would therefore still
     * compile.
     */
    override fun fetchMyRequests(request: CompetitionsRequest): Observable<ReactiveData<CompetitionRequestsData>> {
        return competitionMyRequestsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchRequests(request: CompetitionsRequest): Observable<ReactiveData<CompetitionRequestsData>> {
        return competitionRequestsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetch(request: CompetitionsRequest): Observable<ReactiveData<CompetitionsData>> {
        return competitionsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchUserStatus(userId: Int): Observable<ReactiveData<CompetitionStatusData>> {
        return competitionStatusSource.observe(userId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * sendChallenge yields the same CompetitionStatusData type as fetchUserStatus, but it reads
     * from the challenge source. Its result is whatever that source emits.
     */
    override fun sendChallenge(userId: Int): Observable<ReactiveData<CompetitionStatusData>> {
        return competitionChallengeSendSource.observe(userId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Where subscribeOn sits does not change where observe is subscribed. observeOn must stay
     * last, so every emission, including an error, reaches the subscriber on the ui scheduler. Any
     * operator added after it would also run there.
     */
    override fun acceptRequest(id: Int): Observable<ReactiveData<Response<Void>>> {
        return competitionRequestAcceptSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * This is the same chain as acceptRequest; only the source that receives the id differs.
     */
    override fun rejectRequest(id: Int): Observable<ReactiveData<Response<Void>>> {
        return competitionRequestRejectSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

}
