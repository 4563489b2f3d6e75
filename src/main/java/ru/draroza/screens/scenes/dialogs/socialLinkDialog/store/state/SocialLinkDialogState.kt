/*
 * Holds the dialog's screen state, which starts with no active state and an empty link.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class SocialLinkDialogState(
    val eventId: Int,
    val active: ActiveState = ActiveState.None,
    val link: String = "",
) : State
