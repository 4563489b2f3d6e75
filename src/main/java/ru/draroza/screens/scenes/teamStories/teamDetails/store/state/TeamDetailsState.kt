/*
 * State for one team id; team is null until it is set, and isFirstLoading starts true.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.teams.Team
import ru.draroza.mvi.entities.State

data class TeamDetailsState(
    val id: Int,
    val isFirstLoading: Boolean = true,
    val active: ActiveState = ActiveState.None,
    val team: Team? = null
) : State {
    /**
     * Computed from active on every read.
     */
    val inProgress: Boolean get() = active == ActiveState.InProgress

}
