/*
 * Folds token-loading actions into VpshState: each call returns a copy with active or token
 * replaced, or the same state object when the action matches no branch.
 */
package ru.draroza.screens.scenes.vpsh.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

/**
 * Loading, Failed and StopLoading drive active. Every other action keeps the current state.
 */
class VpshReducer : Reducer<VpshState, VpshAction> {

    /**
     * Succeed only writes token and leaves active untouched, so after Loading then Succeed, active
     * is still InProgress.
     */
    override fun reduce(action: VpshAction, state: VpshState): VpshState = state.let {
        when (action) {

            is VpshAction.VpshTokenProgress.Loading -> it.copy(active = ActiveState.InProgress)

            is VpshAction.VpshTokenProgress.Failed -> it.copy(active = ActiveState.Error)

            is VpshAction.VpshTokenProgress.Succeed -> it.copy(token = action.token.token)

            is VpshAction.StopLoading -> it.copy(active = ActiveState.Success)

            else -> it

        }
    }

}
