/*
 * Implements RatingsRepository with no logic of its own. Each request goes unchanged to its
 * source, subscription work runs on the provider's ioScheduler, and emissions arrive on its
 * uiScheduler. The two methods share only the SchedulersProvider and keep no state between calls,
 * so they can be called independently and in any order.
 */
package ru.draroza.data.repositories.rating

import io.reactivex.Observable
import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.rating.history.RatingHistorySource
import ru.draroza.data.sources.rating.users.UsersRatingSource
import ru.draroza.mvi.SchedulersProvider

class RatingsRepositoryImpl(
    private val usersRatingSource: UsersRatingSource,
    private val ratingHistorySource: RatingHistorySource,
    private val schedulersProvider: SchedulersProvider
) : RatingsRepository {

    override fun fetchUsers(request: RatingUsersRequest): Observable<ReactiveData<RatingUsers>> {
        return usersRatingSource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * observeOn is applied last, so it decides the thread on which subscribers of this result
     * receive every item, error and completion.
     */
    override fun fetchHistory(request: RatingHistoryRequest): Observable<ReactiveData<RatingHistoryData>> {
        return ratingHistorySource
            .observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
