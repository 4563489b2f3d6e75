/*
 * Splash screen state tracking the user and force-update processes, both starting at
 * ActiveState.None.
 */
package ru.draroza.screens.scenes.splash.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class SplashState(
    val userProcess: ActiveState = ActiveState.None,
    val activeForceUpdate: ActiveState = ActiveState.None,
): State {
    /**
     * True only while both processes are InProgress at once; if either one holds any other value,
     * it is false.
     */
    val isLoading: Boolean
        get() = activeForceUpdate == ActiveState.InProgress &&
                userProcess == ActiveState.InProgress
}
