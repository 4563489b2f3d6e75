/*
 * Actions for this screen's store: init, loading toggles, back clicks, finished page loads with
 * their URL, and the stages of fetching a token.
 */
package ru.draroza.screens.scenes.vpsh.store.state

import ru.draroza.data.models.vpsh.VpshToken
import ru.draroza.mvi.entities.Action

sealed class VpshAction : Action {

    data object Init : VpshAction()

    data object StartLoading : VpshAction()

    data object StopLoading : VpshAction()

    data object OnBackButtonClick : VpshAction()

    data class OnPageFinished(val url: String) : VpshAction()

    /**
     * Grouping lets a handler match all token stages together.
     */
    sealed class VpshTokenProgress : VpshAction() {

        data object Loading : VpshTokenProgress()

        data object Failed : VpshTokenProgress()

        data class Succeed(val token: VpshToken) : VpshTokenProgress()
    }
}
