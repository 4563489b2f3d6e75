/*
 * Builds the teams repository for Koin. It resolves ten team sources (the team itself, joining and
 * cancelling, leaving, join requests with their acceptance or rejection, members and ratings)
 * together with the schedulers provider, and passes them into TeamsRepositoryImpl.
 */
package ru.draroza.data.repositories

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.teams.TeamsRepositoryImpl
import ru.draroza.data.sources.teams.join.JoinTeamSource
import ru.draroza.data.sources.teams.joinCancel.CancelJoinTeamSource
import ru.draroza.data.sources.teams.joinRequestAccept.TeamJoinRequestAcceptSource
import ru.draroza.data.sources.teams.joinRequestReject.TeamJoinRequestRejectSource
import ru.draroza.data.sources.teams.joinRequests.TeamJoinRequestsSource
import ru.draroza.data.sources.teams.leaveTeam.LeaveTeamSource
import ru.draroza.data.sources.teams.members.TeamMembersSource
import ru.draroza.data.sources.teams.membersRating.TeamMembersRatingSource
import ru.draroza.data.sources.teams.team.TeamSource
import ru.draroza.data.sources.teams.teamsRating.TeamsRatingSource
import ru.draroza.mvi.SchedulersProvider

/**
 * An instance is handed to Koin's factory in RepositoriesModule, so invoke runs every time a
 * TeamsRepositoryImpl is requested.
 */
class TeamsRepositoryFactory : (Scope, ParametersHolder) -> TeamsRepositoryImpl {
    /**
     * Arguments are matched by position to the constructor. The lookups run in that order, and the
     * first type absent from the scope throws, so no repository is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TeamsRepositoryImpl =
        TeamsRepositoryImpl(
            scope.get<TeamSource>(),
            scope.get<JoinTeamSource>(),
            scope.get<LeaveTeamSource>(),
            scope.get<TeamsRatingSource>(),
            scope.get<TeamMembersSource>(),
            scope.get<CancelJoinTeamSource>(),
            scope.get<TeamJoinRequestsSource>(),
            scope.get<TeamMembersRatingSource>(),
            scope.get<TeamJoinRequestAcceptSource>(),
            scope.get<TeamJoinRequestRejectSource>(),
            scope.get<SchedulersProvider>(),
        )
}
