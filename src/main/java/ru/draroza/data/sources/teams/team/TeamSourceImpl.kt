/*
 * Loads a single team from MainApi by its numeric id, wrapped in TeamWrapper. Failures become a
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.teams.team

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamWrapper
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamSource() {

    override fun fetch(key: Int): Single<TeamWrapper> {
        // The raw Int key is sent as projectId.
        return service.fetchTeam(
            projectId = key
        )
    }

    /**
     * Errors get the shared AppErrorHandler mapping, with no team-specific handling.
     */
    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
