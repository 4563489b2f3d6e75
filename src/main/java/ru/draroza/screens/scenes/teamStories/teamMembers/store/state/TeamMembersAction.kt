/*
 * Defines every input the team-members store accepts: screen start, three progress stages of
 * loading members, a tap on a user by id, reaching the list bottom, and the transfer-rights
 * button.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.state

import ru.draroza.data.models.teams.TeamMembers
import ru.draroza.mvi.entities.Action

sealed class TeamMembersAction : Action {
    data object Init : TeamMembersAction()

    /**
     * Of these three stages, only Succeed carries a payload, the TeamMembers value.
     */
    sealed class MembersProgress: TeamMembersAction() {
        data object Loading : MembersProgress()
        data object Failed : MembersProgress()
        data class Succeed(val items: TeamMembers) : MembersProgress()
    }

    data class OnUserClick(
        val id: Int
    ) : TeamMembersAction()
    data object OnBottomReached : TeamMembersAction()

    data object OnTransferRightsClick : TeamMembersAction()
}
