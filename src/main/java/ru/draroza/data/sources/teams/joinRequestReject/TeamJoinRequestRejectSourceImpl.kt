/*
 * Sends the rejection of one team join request through MainApi and turns any failure into a
 * UiError with the shared AppErrorHandler. The caller gets back only the HTTP response, with no
 * body.
 */
package ru.draroza.data.sources.teams.joinRequestReject

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamJoinRequestRejectSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamJoinRequestRejectSource() {

    /**
     * Returns the MainApi Single unchanged: no retry, mapping or scheduler is applied here.
     */
    override fun fetch(key: TeamJoinRequestManagementRequest): Single<Response<Void>> {
        return service.rejectTeamJoinRequest(
            teamId = key.teamId,
            requestId = key.requestId
        )
    }

    /**
     * Hands every error to AppErrorHandler, so this source adds no request-specific error
     * handling.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
