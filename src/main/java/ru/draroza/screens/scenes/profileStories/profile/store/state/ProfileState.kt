/*
 * Immutable profile screen state: every field has a default, so ProfileState() is an empty state
 * with ActiveState.None, no user and empty lists.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.competitions.Competition
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.State
import ru.draroza.screens.scenes.profileStories.profile.store.models.ProfileItem
import ru.draroza.screens.scenes.profileStories.profile.store.models.UserActivityDiagramState

data class ProfileState(
    val active: ActiveState = ActiveState.None,
    val user: User? = null,
    val items: List<ProfileItem> = listOf(),
    val competitionList: List<Competition> = listOf(),
    val activityStateList: List<UserActivityDiagramState> = listOf(),
) : State {

    /**
     * Recomputed on each read. String templates print a missing value as the text null, so with no
     * user this gives "null null".
     */
    val userName: String get() = "${user?.profile?.firstName} ${user?.profile?.lastName}"
}
