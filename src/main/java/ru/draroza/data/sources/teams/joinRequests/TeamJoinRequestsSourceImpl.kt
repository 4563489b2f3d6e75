/*
 * Loads one page of a team's join requests from MainApi, using the teamId and page held in the
 * key. Failures become a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.teams.joinRequests

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamJoinRequests
import ru.draroza.data.models.teams.TeamJoinRequestsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamJoinRequestsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamJoinRequestsSource() {

    /**
     * Each call fetches a single page. Moving across pages means building a new key with another
     * page value.
     */
    override fun fetch(key: TeamJoinRequestsRequest): Single<TeamJoinRequests> {
        return service.fetchTeamJoinRequests(
            teamId = key.teamId,
            page = key.page
        )
    }

    /**
     * Errors get the same shared handling as every other team source here.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
