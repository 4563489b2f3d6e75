/*
 * Converts between the store's repost dialog state and its parcelable form by copying reward, so
 * saved state round-trips unchanged.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui

import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState

fun RepostNewsDialogStateParcelable.toState() = RepostNewsDialogState(
    reward = this.reward
)

fun RepostNewsDialogState.toParcelable() = RepostNewsDialogStateParcelable(
    reward = this.reward
)
