/*
 * Loads a user's rating history page from MainApi. Errors are converted to UiError by the shared
 * AppErrorHandler.
 */
package ru.draroza.data.sources.rating.history

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.ratings.RatingHistoryData
import ru.draroza.data.models.ratings.RatingHistoryRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class RatingHistorySourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : RatingHistorySource() {

    override fun fetch(key: RatingHistoryRequest): Single<RatingHistoryData> {
        // The arguments are positional, so they must match the order of fetchRatingHistory's
        // parameters. A null query or byEvent is replaced by its empty value before the call,
        // while userId, page and limit pass through unchanged.
        return service.fetchRatingHistory(key.userId, key.page, key.limit, key.query.orEmpty(), key.byEvent.orEmpty())
    }

    /**
     * Error mapping is left entirely to AppErrorHandler.
     */
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
