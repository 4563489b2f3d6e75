/*
 * Screen state holding a progress state and a token string, with isLoading derived from the
 * progress.
 */
package ru.draroza.screens.scenes.socialLogin.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class SocialLoginState(
    val active: ActiveState = ActiveState.None,
    val token: String = "",
) : State {
    /**
     * True only for InProgress; every other ActiveState counts as not loading.
     */
    val isLoading get() = active == ActiveState.InProgress
}
