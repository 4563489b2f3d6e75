/*
 * Sealed set of actions for the team screen's MVI store. Some actions carry loaded data such as
 * the user, team, members and events. Some model a load in three steps as Loading, Succeed or
 * Failed. The rest are user input such as clicks and filter choices. Because the hierarchy is
 * sealed, a when over it can cover every case.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.state

import ru.draroza.data.models.events.EventShort
import ru.draroza.data.models.events.Events
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.models.events.Tag
import ru.draroza.data.models.filters.FilterElementType
import ru.draroza.data.models.filters.FilterGroup
import ru.draroza.data.models.teams.Team
import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action

sealed class TeamMyAction : Action {
    data class CurrentUser(val user: User) : TeamMyAction()

    sealed class TeamMembersProgress : TeamMyAction() {
        data object Loading : TeamMembersProgress()
        data class Succeed(val members: TeamMembers) : TeamMembersProgress()
        data object Failed : TeamMembersProgress()
    }

    sealed class EventsProgress : TeamMyAction() {
        data object Loading : EventsProgress()
        data class Succeed(val events: Events) : EventsProgress()
        data object Failed : EventsProgress()
    }

    sealed class TeamProgress : TeamMyAction() {
        data object Loading : TeamProgress()
        data class Succeed(val team: Team) : TeamProgress()
        data object Failed : TeamProgress()
    }

    /**
     * Succeed carries only the event id and the new reaction type rather than a full event, so the
     * matching event must be found by id.
     */
    sealed class EventReactionProgress : TeamMyAction() {
        data object Loading : EventReactionProgress()
        data class Succeed(val eventId: Int, val reactionType: ReactionType) : EventReactionProgress()
        data object Failed : EventReactionProgress()
    }

    data object Init : TeamMyAction()

    data object OnRequestsButtonClick : TeamMyAction()
    data object OnChatButtonClick : TeamMyAction()
    data object OnInfoClick : TeamMyAction()
    data object OnInviteClick : TeamMyAction()
    data object OnFederalRatingClick : TeamMyAction()
    data object OnRegionalRatingClick : TeamMyAction()
    data object OnMembersClick : TeamMyAction()

    /**
     * The event click passes only an id, while a like passes the whole EventShort.
     */
    data class OnEventClick(val id: Int) : TeamMyAction()
    data class OnEventTagClick(val tag: Tag) : TeamMyAction()
    data class OnLikeEventClick(val event: EventShort) : TeamMyAction()

    /**
     * Maps each filter group to the element types chosen in it.
     */
    data class OnFiltersSelected(val filters: Map<FilterGroup, List<FilterElementType>>) : TeamMyAction()
}
