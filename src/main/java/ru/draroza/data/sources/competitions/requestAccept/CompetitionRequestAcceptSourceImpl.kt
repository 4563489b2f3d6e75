/*
 * Implements the accept source by passing the Int key straight to MainApi.acceptCompetitionRequest
 * and turning failures into a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.competitions.requestAccept

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CompetitionRequestAcceptSourceImpl(
        private val service: MainApi,
        private val errorHandler: AppErrorHandler
) : CompetitionRequestAcceptSource() {
	/**
	 * With a Void body, callers can only read the response's status and headers.
	 */
	override fun fetch(key: Int): Single<Response<Void>> {
		return service.acceptCompetitionRequest(key)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
