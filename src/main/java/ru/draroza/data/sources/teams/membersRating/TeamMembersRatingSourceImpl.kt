/*
 * Loads one page of a team's member rating from MainApi, sending teamId as projectId along with
 * the date, event and in-project-event filters. Failures become a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.teams.membersRating

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.teams.TeamMembersRatingRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class TeamMembersRatingSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : TeamMembersRatingSource() {

    /**
     * orEmpty() turns each null filter into an empty value, so the API never receives null for
     * byDate, byEvents or insideProjectEvents. A non-null filter passes through unchanged.
     */
    override fun fetch(key: TeamMembersRatingRequest): Single<TeamMembers> {
        return service.fetchTeamMembersRating(
            projectId = key.teamId,
            page = key.page,
            byDate = key.byDate.orEmpty(),
            byEvents = key.byEvents.orEmpty(),
            insideProjectEvents = key.insideProjectEvents.orEmpty()
        )
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
