/*
 * Implements the competition-requests source: fetch unpacks the request into
 * MainApi.fetchCompetitionRequests, and processError hands any failure to AppErrorHandler so it
 * becomes a UiError.
 */
package ru.draroza.data.sources.competitions.requests

import io.reactivex.Single
import ru.draroza.data.models.competitions.CompetitionRequestsData
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionRequestsSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : CompetitionRequestsSource() {
	/**
	 * Only the key's page and limit reach the API call, so these two values decide which slice of
	 * requests comes back.
	 */
	override fun fetch(key: CompetitionsRequest): Single<CompetitionRequestsData> {
		return service.fetchCompetitionRequests(key.page, key.limit)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
