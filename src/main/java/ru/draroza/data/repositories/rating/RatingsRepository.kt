/*
 * Declares rating queries: a user list for a RatingUsersRequest and a rating history for a
 * RatingHistoryRequest, each emitted as ReactiveData inside an Observable.
 */
package ru.draroza.data.repositories.rating

import io.reactivex.Observable
import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveData

interface RatingsRepository {
    fun fetchUsers(request: RatingUsersRequest): Observable<ReactiveData<RatingUsers>>
    fun fetchHistory(request: RatingHistoryRequest): Observable<ReactiveData<RatingHistoryData>>
}
