/*
 * Maps each invite-owner action to a new state by copying the current one and changing only the
 * code text, the request status, or, on success, the found inviting user.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

class AppInviteOwnerReducer : Reducer<AppInviteOwnerState, AppInviteOwnerAction> {
    override fun reduce(action: AppInviteOwnerAction, state: AppInviteOwnerState): AppInviteOwnerState {
        // Loading and Failed leave inviteOwner as it was, so an earlier found user stays in state
        // until the next success; any action not listed falls to else and returns the same state
        // object unchanged.
        return when(action){
            is AppInviteOwnerAction.OnCodeChange -> state.copy(code = action.code)
            is AppInviteOwnerAction.RefererProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is AppInviteOwnerAction.RefererProgress.Failed -> state.copy(active = ActiveState.Error)
            is AppInviteOwnerAction.RefererProgress.Succeed -> state.copy(active = ActiveState.Success, inviteOwner = action.user)
            else -> state
        }
    }
}
