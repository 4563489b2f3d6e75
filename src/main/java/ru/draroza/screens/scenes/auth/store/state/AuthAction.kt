/*
 * Defines the closed set of auth store actions; being sealed, a when over them can be checked for
 * every case.
 */
package ru.draroza.screens.scenes.auth.store.state

import ru.draroza.mvi.entities.Action

sealed class AuthAction : Action {
    data object Init : AuthAction()
    /**
     * Nested, so the three UserProcess cases can be matched as one group.
     */
    sealed class UserProcess : AuthAction() {
        data object Loading : UserProcess()
        data object Succeed : UserProcess()
        data object Failed : UserProcess()
    }
    data object StartLoading : AuthAction()
    data object StopLoading : AuthAction()
    data class OnPageFinished(val url: String) : AuthAction()
    data object ReceiveToken : AuthAction()
}
