/*
 * Inputs to the invite-owner store: user intents (code edits, back, apply, confirming a referer
 * update, tapping the inviter) plus progress results from two asynchronous operations, loading the
 * referer and updating it.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state

import ru.draroza.data.models.referer.Referer
import ru.draroza.mvi.entities.Action

sealed class AppInviteOwnerAction : Action {

    data class OnCodeChange(val code: String) : AppInviteOwnerAction()
    data object OnBackButtonClick : AppInviteOwnerAction()
    data object OnApplyButtonClick : AppInviteOwnerAction()
    data object OnConfirmRefererUpdate : AppInviteOwnerAction()
    data object OnInviterClick : AppInviteOwnerAction()

    /**
     * Stages reported while the referer update runs; none of them carries data.
     */
    sealed class RefererUpdateProgress : AppInviteOwnerAction() {
        data object Loading : RefererUpdateProgress()
        data object Succeed : RefererUpdateProgress()
        data object Failed : RefererUpdateProgress()
    }

    sealed class RefererProgress : AppInviteOwnerAction() {
        data object Loading : RefererProgress()
        /**
         * The loaded referer is nullable, so a success may still leave no inviter to show.
         */
        data class Succeed(val user: Referer?) : RefererProgress()
        data object Failed : RefererProgress()
    }
}
