/*
 * Immutable screen state that defaults to an idle status, an empty code and no inviter.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.referer.Referer
import ru.draroza.mvi.entities.State

data class AppInviteOwnerState(
    val active: ActiveState = ActiveState.None,
    val code: String = "",
    val inviteOwner: Referer? = null
) : State {

    /**
     * Computed from active rather than stored, so it always matches that status; only InProgress
     * counts.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

}
