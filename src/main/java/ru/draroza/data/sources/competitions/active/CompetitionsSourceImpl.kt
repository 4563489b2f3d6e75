/*
 * Requests CompetitionsData from MainApi using the page, limit and userId of a CompetitionsRequest
 * and returns a Single, while errors map to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.competitions.active

import io.reactivex.Single
import ru.draroza.data.models.competitions.CompetitionsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : CompetitionsSource() {

    /**
     * All three fields are passed in the order page, limit, userId, whereas the myRequests source
     * reuses this request type but leaves userId out.
     */
    override fun fetch(key: CompetitionsRequest): Single<CompetitionsData> =
        service.fetchCompetitions(key.page, key.limit, key.userId)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
