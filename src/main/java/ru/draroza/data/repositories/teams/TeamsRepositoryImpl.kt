/*
 * Implements TeamsRepository by handing each call to its own source object and fixing the
 * schedulers the resulting stream uses. Every method has the same shape: it calls observe on the
 * matching source with its argument, subscribes on the I/O scheduler and delivers on the UI
 * scheduler from the shared SchedulersProvider. The class holds no state besides the injected
 * sources and the provider. So it imposes no call order, and each call builds a separate chain.
 */
package ru.draroza.data.repositories.teams

import io.reactivex.Observable
import retrofit2.Response
import ru.draroza.data.models.teams.JoinTeamResponseWrapper
import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.data.models.teams.TeamJoinRequestsRequest
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamMembersRatingRequest
import ru.draroza.data.models.teams.TeamMembersRequest
import ru.draroza.data.models.teams.TeamWrapper
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.data.models.teams.TeamsRatingRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.teams.join.JoinTeamSource
import ru.draroza.data.sources.teams.joinCancel.CancelJoinTeamSource
import ru.draroza.data.sources.teams.joinRequestAccept.TeamJoinRequestAcceptSource
import ru.draroza.data.sources.teams.joinRequestReject.TeamJoinRequestRejectSource
import ru.draroza.data.sources.teams.joinRequests.TeamJoinRequestsSource
import ru.draroza.data.sources.teams.leaveTeam.LeaveTeamSource
import ru.draroza.data.sources.teams.members.TeamMembersSource
import ru.draroza.data.sources.teams.membersRating.TeamMembersRatingSource
import ru.draroza.data.sources.teams.team.TeamSource
import ru.draroza.data.sources.teams.teamsRating.TeamsRatingSource
import ru.draroza.mvi.SchedulersProvider

/**
 * One source is injected per operation, so changing how a single operation is carried out means
 * replacing only its source.
 */
class TeamsRepositoryImpl(
    private val teamSource: TeamSource,
    private val joinTeamSource: JoinTeamSource,
    private val leaveTeamSource: LeaveTeamSource,
    private val teamsRatingSource: TeamsRatingSource,
    private val teamMembersSource: TeamMembersSource,
    private val cancelJoinTeamSource: CancelJoinTeamSource,
    private val teamJoinRequestsSource: TeamJoinRequestsSource,
    private val teamMembersRatingSource: TeamMembersRatingSource,
    private val teamJoinRequestAcceptSource: TeamJoinRequestAcceptSource,
    private val teamJoinRequestRejectSource: TeamJoinRequestRejectSource,
    private val schedulersProvider: SchedulersProvider
) : TeamsRepository {

    /**
     * subscribeOn moves the subscription, and so the source's work, onto the I/O scheduler.
     * observeOn then moves every emission, including errors and completion, onto the UI scheduler.
     * Any operator a caller chains after this therefore runs on the UI scheduler unless it
     * switches again.
     */
    override fun fetch(id: Int): Observable<ReactiveData<TeamWrapper>> = teamSource.observe(id)
        .subscribeOn(schedulersProvider.ioScheduler)
        .observeOn(schedulersProvider.uiScheduler)

    /**
     * The leave source is observed with Unit because leaving takes no argument. The same scheduler
     * pair is applied as in fetch.
     */
    override fun leave(): Observable<ReactiveData<Response<Void>>> = leaveTeamSource.observe(Unit)
        .subscribeOn(schedulersProvider.ioScheduler)
        .observeOn(schedulersProvider.uiScheduler)

    override fun join(id: Int): Observable<ReactiveData<JoinTeamResponseWrapper>> = joinTeamSource.observe(id)
        .subscribeOn(schedulersProvider.ioScheduler)
        .observeOn(schedulersProvider.uiScheduler)

    override fun cancelJoin(id: Int): Observable<ReactiveData<Response<Void>>> = cancelJoinTeamSource.observe(id)
        .subscribeOn(schedulersProvider.ioScheduler)
        .observeOn(schedulersProvider.uiScheduler)

    /**
     * Request objects are passed to the source unchanged, and this class reads none of their
     * fields.
     */
    override fun fetchRating(request: TeamsRatingRequest): Observable<ReactiveData<TeamsRating>> =
        teamsRatingSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun fetchMembers(request: TeamMembersRequest): Observable<ReactiveData<TeamMembers>> =
        teamMembersSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * Shares the TeamMembers result type with fetchMembers but goes through the separate
     * members-rating source, so the two lists come from different sources.
     */
    override fun fetchMembersRating(request: TeamMembersRatingRequest): Observable<ReactiveData<TeamMembers>> =
        teamMembersRatingSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun fetchJoinRequests(request: TeamJoinRequestsRequest): Observable<ReactiveData<TeamJoinRequests>> =
        teamJoinRequestsSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    /**
     * Accept and reject use the same request type but distinct sources, so passing a request to
     * the wrong method triggers the other action.
     */
    override fun acceptJoinRequest(request: TeamJoinRequestManagementRequest): Observable<ReactiveData<Response<Void>>> =
        teamJoinRequestAcceptSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)

    override fun rejectJoinRequest(request: TeamJoinRequestManagementRequest): Observable<ReactiveData<Response<Void>>> =
        teamJoinRequestRejectSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
}
