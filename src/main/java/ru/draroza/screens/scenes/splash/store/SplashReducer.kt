/*
 * Maps the splash screen's three force-update progress actions onto SplashState.activeForceUpdate;
 * any other action returns the state unchanged.
 */
package ru.draroza.screens.scenes.splash.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.splash.store.state.SplashAction
import ru.draroza.screens.scenes.splash.store.state.SplashState

internal class SplashReducer : Reducer<SplashState, SplashAction> {

    /**
     * A pure, synchronous step: each branch copies the state and changes only activeForceUpdate,
     * so other fields carry over; for example, Failed applied to an InProgress state yields Error.
     */
    override fun reduce(action: SplashAction, state: SplashState): SplashState =
        when (action) {
            is SplashAction.ForceUpdateProcess.Loading -> state.copy(
                activeForceUpdate = ActiveState.InProgress
            )
            is SplashAction.ForceUpdateProcess.Failed -> state.copy(
                activeForceUpdate = ActiveState.Error
            )
            is SplashAction.ForceUpdateProcess.Succeed -> state.copy(
                activeForceUpdate = ActiveState.Success
            )
            else -> state
        }
}
