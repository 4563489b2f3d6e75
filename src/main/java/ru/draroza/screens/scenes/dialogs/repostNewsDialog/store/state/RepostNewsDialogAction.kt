/*
 * Lists the inputs the repost dialog sends to its view model: picking a network, editing the
 * comment, confirming the repost, and reporting data sent.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state

import ru.draroza.mvi.entities.Action

sealed class RepostNewsDialogAction : Action {

    data object OnOkSelect : RepostNewsDialogAction()

    data object OnVkSelect : RepostNewsDialogAction()

    data class OnCommentChange(val comment: String) : RepostNewsDialogAction()

    data object OnRepostConfirm : RepostNewsDialogAction()

    data object OnDataSent : RepostNewsDialogAction()
}
