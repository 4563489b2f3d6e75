/*
 * Screen state with activity, page URL and token, each defaulted so a no-argument VpshState() is a
 * valid start.
 */
package ru.draroza.screens.scenes.vpsh.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class VpshState(
    val active: ActiveState = ActiveState.None,
    val url: String = VPSH_URL,
    val token: String = "",
) : State {

    /**
     * Computed on each read, so it always matches active.
     */
    val isLoading: Boolean
        get() = active == ActiveState.InProgress

    companion object {
        private const val VPSH_URL = "https://webview-jwt.example/"
    }
}
