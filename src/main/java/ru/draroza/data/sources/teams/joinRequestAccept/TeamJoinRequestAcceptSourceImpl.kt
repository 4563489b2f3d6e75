/*
 * Implements accepting a team join request. fetch splits the TeamJoinRequestManagementRequest into
 * its teamId and requestId for MainApi.acceptTeamJoinRequest, and processError maps failures to a
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.teams.joinRequestAccept

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamJoinRequestAcceptSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    TeamJoinRequestAcceptSource() {

    /**
     * teamId goes first and requestId second, because acceptTeamJoinRequest takes its arguments by
     * position in that order.
     */
    override fun fetch(key: TeamJoinRequestManagementRequest): Single<Response<Void>> =
        service.acceptTeamJoinRequest(key.teamId, key.requestId)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
