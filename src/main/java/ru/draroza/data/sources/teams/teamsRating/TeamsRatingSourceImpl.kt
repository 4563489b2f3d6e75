/*
 * Loads one page of the teams rating from MainApi, applying the territory, region, city, local
 * office, date and event filters taken from the key. Failures become a UiError through
 * AppErrorHandler.
 */
package ru.draroza.data.sources.teams.teamsRating

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamsRating
import ru.draroza.data.models.teams.TeamsRatingRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamsRatingSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamsRatingSource() {

    /**
     * Every key field is forwarded unchanged, including withLast. Unlike the member rating source,
     * no null replacement is done here.
     */
    override fun fetch(key: TeamsRatingRequest): Single<TeamsRating> {
        return service.getTeamsRating(
            page = key.page,
            byTerritory = key.byTerritory,
            regionId = key.regionId,
            cityId = key.cityId,
            localOfficeId = key.localOfficeId,
            byDate = key.byDate,
            byEvents = key.byEvents,
            eventId = key.eventId,
            withLast = key.withLast
        )
    }

    /**
     * Errors get the same AppErrorHandler mapping as the other team sources.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
