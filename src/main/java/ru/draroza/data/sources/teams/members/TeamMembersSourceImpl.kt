/*
 * Loads one page of a team's members from MainApi and turns failures into a UiError through
 * AppErrorHandler. The key's teamId is what the API receives as projectId.
 */
package ru.draroza.data.sources.teams.members

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamMembersRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamMembersSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamMembersSource() {

    /**
     * The rating source returns this same TeamMembers type, adding filters to this id-and-page
     * pair.
     */
    override fun fetch(key: TeamMembersRequest): Single<TeamMembers> {
        return service.fetchTeamMembers(
            projectId = key.teamId,
            page = key.page
        )
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
