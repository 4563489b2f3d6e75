/*
 * Fetches a filtered page of the users rating from MainApi. The request's filters are passed as
 * separate arguments, and errors become UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.rating.users

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.ratings.RatingUsers
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class UsersRatingSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : UsersRatingSource() {

    override fun fetch(key: RatingUsersRequest): Single<RatingUsers> {
        // The arguments are positional, so their order must match fetchUsersRating's parameters
        // exactly. Only byTerritory, byDate, byEvents, statusIds and statusGroup have null
        // replaced by an empty value. The ids and the boolean flags are forwarded exactly as they
        // are.
        return service.fetchUsersRating(
            key.page,
            key.byTerritory.orEmpty(),
            key.byDate.orEmpty(),
            key.byEvents.orEmpty(),
            key.statusIds.orEmpty(),
            key.regionId,
            key.cityId,
            key.eventId,
            key.userId,
            key.withLast,
            key.localOfficeId,
            key.isLomOnly,
            key.isCandidateOnly,
            key.isMgerOnly,
            key.isVPSH,
            key.isOmsuOnly,
            key.isOnlyLeader,
            key.statusGroup.orEmpty()

        )
    }

    /**
     * Every failure is mapped by AppErrorHandler.
     */
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
