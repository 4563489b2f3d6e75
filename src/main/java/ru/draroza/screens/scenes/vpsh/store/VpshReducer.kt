package ru.draroza.screens.scenes.vpsh.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.vpsh.store.state.VpshAction
import ru.draroza.screens.scenes.vpsh.store.state.VpshState

/**
 * Loading and StopLoading drive activeState. Every other action keeps the current state.
 */
class VpshReducer : Reducer<VpshState, VpshAction> {

    override fun reduce(action: VpshAction, state: VpshState): VpshState = state.let {
        when (action) {

            is VpshAction.VpshTokenProgress.Loading -> it.copy(activeState = ActiveState.InProgress)

            is VpshAction.VpshTokenProgress.Failed -> it.copy(activeState = ActiveState.InProgress)

            is VpshAction.VpshTokenProgress.Succeed -> it.copy(token = action.token.token)

            is VpshAction.StopLoading -> it.copy(activeState = ActiveState.Success)

            else -> it

        }
    }

}
