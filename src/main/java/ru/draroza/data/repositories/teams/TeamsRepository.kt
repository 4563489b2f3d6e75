/*
 * Declares the team operations available to callers: loading a team, joining, leaving or
 * cancelling a join, reading ratings and member lists, and handling join requests. Each method
 * returns an Observable of ReactiveData wrapping its result type, so callers subscribe to receive
 * it.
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

interface TeamsRepository {

    fun fetch(id: Int): Observable<ReactiveData<TeamWrapper>>
    /**
     * Takes no team id, and the Response<Void> result carries only status and headers, with no
     * body.
     */
    fun leave(): Observable<ReactiveData<Response<Void>>>
    fun join(id: Int): Observable<ReactiveData<JoinTeamResponseWrapper>>
    fun cancelJoin(id: Int): Observable<ReactiveData<Response<Void>>>
    fun fetchRating(request: TeamsRatingRequest): Observable<ReactiveData<TeamsRating>>
    fun fetchMembers(request: TeamMembersRequest): Observable<ReactiveData<TeamMembers>>
    fun fetchMembersRating(request: TeamMembersRatingRequest): Observable<ReactiveData<TeamMembers>>
    fun fetchJoinRequests(request: TeamJoinRequestsRequest): Observable<ReactiveData<TeamJoinRequests>>
    /**
     * Accept and reject take the same request type and differ only in which operation they
     * trigger.
     */
    fun acceptJoinRequest(request: TeamJoinRequestManagementRequest): Observable<ReactiveData<Response<Void>>>
    fun rejectJoinRequest(request: TeamJoinRequestManagementRequest): Observable<ReactiveData<Response<Void>>>

}
