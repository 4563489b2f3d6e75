/*
 * Maps loading and user-process actions onto the state's active flag and leaves every other field
 * unchanged.
 */
package ru.draroza.screens.scenes.auth.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.auth.store.state.AuthAction
import ru.draroza.screens.scenes.auth.store.state.AuthState

class AuthReducer : Reducer<AuthState, AuthAction> {
    override fun reduce(action: AuthAction, state: AuthState): AuthState {
        return when {
            // StartLoading is matched by type, while UserProcess.Loading and Succeed are matched
            // by equality. The first matching branch wins.
            action is AuthAction.StartLoading || action == AuthAction.UserProcess.Loading -> state.copy(active = ActiveState.InProgress)
            action is AuthAction.StopLoading || action == AuthAction.UserProcess.Succeed  -> state.copy(active = ActiveState.Success)
            action is AuthAction.UserProcess.Failed -> state.copy(active = ActiveState.Error)
            else -> state
        }
    }
}
