/*
 * Loads CompetitionRequestsData from MainApi.fetchMyCompetitionRequests as a Single, paged by the
 * request's page and limit, and maps errors to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.competitions.myRequests

import io.reactivex.Single
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionMyRequestsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : CompetitionMyRequestsSource() {

    /**
     * Only page and limit are sent, so unlike CompetitionsSourceImpl any userId set on the key has
     * no effect here.
     */
    override fun fetch(key: CompetitionsRequest): Single<CompetitionRequestsData> {
        return service.fetchMyCompetitionRequests(key.page, key.limit)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
