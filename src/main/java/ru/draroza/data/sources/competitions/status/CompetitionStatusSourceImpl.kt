/*
 * Implements the status source by passing the Int key straight to
 * MainApi.fetchUserCompetitionStatus and converting errors to UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.competitions.status

import io.reactivex.Single
import ru.draroza.data.models.competitions.CompetitionStatusData
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionStatusSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : CompetitionStatusSource() {
	/**
	 * The API result is emitted unchanged, with no mapping step.
	 */
	override fun fetch(key: Int): Single<CompetitionStatusData> {
		return service.fetchUserCompetitionStatus(key)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
