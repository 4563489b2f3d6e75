/*
 * Implements the cancel-join source. fetch forwards the Int key to MainApi.cancelJoinTeam, whose
 * Response carries no body, and processError turns failures into a UiError using AppErrorHandler.
 */
package ru.draroza.data.sources.teams.joinCancel

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class CancelJoinTeamSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    CancelJoinTeamSource() {
    override fun fetch(key: Int): Single<Response<Void>> = service.cancelJoinTeam(key)
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
