/*
 * Declares the competition operations: each returns an RxJava Observable of ReactiveData around a
 * payload. The input is a CompetitionsRequest, a user id or a request id.
 */
package ru.draroza.data.repositories.competitons

import io.reactivex.Observable

import retrofit2.Response

import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData

interface CompetitionsRepository {
    fun fetchMyRequests(request: CompetitionsRequest): Observable<ReactiveData<CompetitionRequestsData>>
    fun fetchRequests(request: CompetitionsRequest): Observable<ReactiveData<CompetitionRequestsData>>
    fun fetch(request: CompetitionsRequest): Observable<ReactiveData<CompetitionsData>>
    fun fetchUserStatus(userId: Int): Observable<ReactiveData<CompetitionStatusData>>
    fun sendChallenge(userId: Int): Observable<ReactiveData<CompetitionStatusData>>
    /**
     * Accept and reject carry no parsed body, because the payload is a Retrofit Response<Void>.
     * Only its status and headers hold information.
     */
    fun acceptRequest(id: Int): Observable<ReactiveData<Response<Void>>>
    fun rejectRequest(id: Int): Observable<ReactiveData<Response<Void>>>
}
