/*
 * Defines all actions the team public store accepts, as one sealed hierarchy under Action. The
 * team, its events and its members each have a nested sealed group of Loading, Succeed and Failed,
 * as do joining the team and cancelling a join request. The remaining subclasses carry user clicks
 * and the current user. Because the hierarchy is sealed, a when over it can be exhaustive, so
 * adding a subclass forces each such exhaustive when to handle it.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.state

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.profile.TeamJoinRequest
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action

sealed class TeamPublicAction: Action {

    data object Init: TeamPublicAction()

    sealed class TeamProgress: TeamPublicAction() {
        data object Loading: TeamProgress()

        data class Succeed(val team: Team): TeamProgress()

        data object Failed: TeamProgress()
    }

    sealed class EventsProgress: TeamPublicAction() {
        data object Loading: EventsProgress()

        data class Succeed(val events: Events): EventsProgress()

        data object Failed: EventsProgress()
    }

    /**
     * Sits outside EventsProgress, so a when that matches only EventsProgress subclasses does not
     * cover it.
     */
    data class EmptyEvents(val events: Events) : TeamPublicAction()

    sealed class TeamMembersProgress: TeamPublicAction() {
        data object Loading: TeamMembersProgress()

        data class Succeed(val members: TeamMembers): TeamMembersProgress()

        data object Failed: TeamMembersProgress()
    }

    sealed class JoinTeamProgress: TeamPublicAction() {
        data object Loading: JoinTeamProgress()

        /**
         * Carries the created TeamJoinRequest so the result of joining reaches the handler.
         */
        data class Succeed(val request: TeamJoinRequest): JoinTeamProgress()

        data object Failed: JoinTeamProgress()
    }

    sealed class CancelJoinTeamProgress: TeamPublicAction() {
        data object Loading: CancelJoinTeamProgress()

        /**
         * A data object with no payload, unlike JoinTeamProgress.Succeed, so it reports only that
         * cancelling worked.
         */
        data object Succeed: CancelJoinTeamProgress()

        data object Failed: CancelJoinTeamProgress()
    }

    data class CurrentUser(val user: User): TeamPublicAction()

    data object OnInfoClick: TeamPublicAction()

    data object OnChatButtonClick: TeamPublicAction()

    data object OnJoinButtonClick: TeamPublicAction()

    data object OnCancelJoinButtonClick: TeamPublicAction()

    data object OnMembersClick: TeamPublicAction()

    data object OnRequestsButtonClick: TeamPublicAction()

    data class OnEventClick(val id: Int): TeamPublicAction()

    /**
     * Carries the whole EventShort rather than an id, unlike the other event clicks.
     */
    data class OnLikeEventClick(val event: EventShort): TeamPublicAction()

    data class OnShareEventClick(val id: Int): TeamPublicAction()

    data class OnEventTagClick(val tag: Tag): TeamPublicAction()

    data class OnEventJoinClick(val id: Int): TeamPublicAction()

    data object OnRegionalRatingClick: TeamPublicAction()

    data object OnFederalRatingClick: TeamPublicAction()
}
