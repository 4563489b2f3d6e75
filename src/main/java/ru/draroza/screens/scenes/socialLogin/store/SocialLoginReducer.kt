/*
 * Maps loading actions onto the state's active field: StartLoading sets InProgress, StopLoading
 * sets Success, and any other action returns the incoming state object unchanged.
 */
package ru.draroza.screens.scenes.socialLogin.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginAction
import ru.draroza.screens.scenes.socialLogin.store.state.SocialLoginState

class SocialLoginReducer : Reducer<SocialLoginState, SocialLoginAction> {

    override fun reduce(action: SocialLoginAction, state: SocialLoginState): SocialLoginState {
        // Only active is replaced through copy, so every other state field carries over as it was.
        return when (action) {
            is SocialLoginAction.StartLoading -> state.copy(active = ActiveState.InProgress)
            is SocialLoginAction.StopLoading -> state.copy(active = ActiveState.Success)
            else -> state
        }
    }
}
