/*
 * Asks MainApi to leave the team with no input at all, since the key is Unit. Failures are routed
 * through AppErrorHandler into a UiError.
 */
package ru.draroza.data.sources.teams.leaveTeam

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class LeaveTeamSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : LeaveTeamSource() {

    /**
     * The Unit key is ignored, so this call does not choose which team is left.
     */
    override fun fetch(key: Unit): Single<Response<Void>> {
        return service.leaveTeam()
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
