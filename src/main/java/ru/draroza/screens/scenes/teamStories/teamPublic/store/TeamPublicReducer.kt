/*
 * Turns screen actions into new immutable TeamPublicState copies and builds the ordered list of
 * items the public team screen displays. The team, its members and the current user are only
 * stored as they arrive. The item list is rebuilt from scratch only when an events result comes
 * in, so those three must already be in the state by then. Join and cancel results then patch the
 * existing list in place rather than rebuilding it.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.profile.TeamJoinRequest
import ru.draroza.data.models.project.ProjectType
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.user.User
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingType
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.RatingViewState
import ru.draroza.screens.scenes.teamStories.teamMy.store.models.TeamItem
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicReducer : Reducer<TeamPublicState, TeamPublicAction> {

    override fun reduce(
        action: TeamPublicAction,
        state: TeamPublicState
    ): TeamPublicState {
        // Loading and failure of the join and cancel calls only switch the active flag, and any
        // action not listed here returns the state unchanged.
        return when (action) {
            is TeamPublicAction.CurrentUser -> {
                // The join request is taken from the user's profile, so a request for another team
                // is stored too; only the item list checks the team id.
                state.copy(
                    currentUser = action.user,
                    joinRequest = action.user.profile.projectJoinRequest
                )
            }
            is TeamPublicAction.TeamProgress.Succeed -> state.copy(team = action.team)
            is TeamPublicAction.TeamMembersProgress.Succeed -> state.copy(teamMembers = action.members)
            is TeamPublicAction.EventsProgress.Succeed -> {
                // A successful load and an empty result both rebuild the whole item list, which
                // replaces any items built before.
                makeItems(state, action.events)
            }
            is TeamPublicAction.EmptyEvents -> {
                return makeItems(state, action.events)
            }
            is TeamPublicAction.JoinTeamProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is TeamPublicAction.JoinTeamProgress.Failed -> state.copy(active = ActiveState.Error)
            is TeamPublicAction.JoinTeamProgress.Succeed -> updateJoinRequestState(state, action.request)
            is TeamPublicAction.CancelJoinTeamProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is TeamPublicAction.CancelJoinTeamProgress.Failed -> state.copy(active = ActiveState.Error)
            is TeamPublicAction.CancelJoinTeamProgress.Succeed -> updateJoinRequestState(state, null)
            else -> state
        }
    }

    /**
     * Requires a Cover item in the list and at least two items, because first() throws without a
     * Cover and add(2, ...) throws on a shorter list; both hold once makeItems has run with team,
     * members and user present.
     */
    private fun updateJoinRequestState(state: TeamPublicState, request: TeamJoinRequest?): TeamPublicState {
        val cover = state.items.filterIsInstance<TeamItem.Cover>().first().copy(joinRequest = request)
        val items = state.items.toMutableList().also { list ->
            list.replaceAll { if (it is TeamItem.Cover) cover else it }
            // A null request, as after a cancel, or a request for a different team removes the
            // banner instead of adding it.
            if (request == null || request.teamId != state.id) {
                list.removeIf { it is TeamItem.JoinRequest }
            } else {
                // Index 2 puts the banner right after the Cover and Rating items that
                // makeHeadItems always places first.
                list.add(2, TeamItem.JoinRequest)
            }
        }
        return state.copy(
            items = items,
            joinRequest = request,
            active = ActiveState.Success
        )
    }

    private fun makeItems(state: TeamPublicState, events: Events): TeamPublicState {
        val items = mutableListOf<TeamItem>()
        val eventItems = events.data.map { TeamItem.EventCard(it) }

        // If any of the three is still null, the list ends up empty while active is still set to
        // Success.
        if (state.teamMembers != null && state.team != null && state.currentUser != null) {
            items.addAll(makeHeadItems(state.teamMembers, state.currentUser, state.team))

            if (state.currentUser.profile.projectJoinRequest?.teamId == state.id) {
                items.add(TeamItem.JoinRequest)
            }

            // A null isMember counts as not a member, so the private notice shows unless the flag
            // is explicitly true.
            if (state.team.status == ProjectType.PRIVATE && state.team.isMember != true) {
                items.add(TeamItem.PrivateDescription)
            }

            if (eventItems.isNotEmpty()) {
                // The title shows the server's total, which can exceed the number of cards on this
                // page; it is skipped when there are no cards.
                items.add(TeamItem.EventsTitle(events.total))
            }

            items.addAll(eventItems)
        }
        return state.copy(
            items = items,
            active = ActiveState.Success
        )
    }

    private fun makeHeadItems(
        members: TeamMembers,
        user: User,
        team: Team
    ): List<TeamItem> {
        return listOf(
            TeamItem.Cover(
                item = team,
                visibleMembers = members.data.take(4).map { it.avatar ?: "" },
                joinRequest = user.profile.projectJoinRequest
            ),
            TeamItem.Rating(
                listOf(
                    RatingViewState.create(
                        RatingType.FEDERAL,
                        team.meta?.fedPosition ?: 0,
                        team.meta?.fedPositionPrev ?: 0
                    ),
                    RatingViewState.create(
                        RatingType.REGIONAL,
                        team.meta?.regPosition ?: 0,
                        team.meta?.regPositionPrev ?: 0
                    )
                )
            )
        )
    }
}
