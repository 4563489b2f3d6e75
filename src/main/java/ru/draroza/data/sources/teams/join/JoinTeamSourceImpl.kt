/*
 * Implements the join-team source. fetch passes the Int key straight to MainApi.joinTeam and
 * returns its Single of JoinTeamResponseWrapper, and processError converts failures to a UiError
 * through AppErrorHandler.
 */
package ru.draroza.data.sources.teams.join

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.JoinTeamResponseWrapper
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class JoinTeamSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    JoinTeamSource() {
    override fun fetch(key: Int): Single<JoinTeamResponseWrapper> = service.joinTeam(key)
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
