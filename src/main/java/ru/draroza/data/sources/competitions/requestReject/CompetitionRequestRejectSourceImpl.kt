/*
 * Implements the reject source by passing the Int key straight to MainApi.rejectCompetitionRequest
 * and turning failures into a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.competitions.requestReject

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionRequestRejectSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : CompetitionRequestRejectSource() {
	/**
	 * With a Void body, callers can only read the response's status and headers.
	 */
	override fun fetch(key: Int): Single<Response<Void>> {
		return service.rejectCompetitionRequest(key)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
