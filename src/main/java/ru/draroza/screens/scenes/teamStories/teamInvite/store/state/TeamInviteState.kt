/*
 * Holds the screen state the fragment renders: a progress value, an invite link and an optional QR
 * bitmap, all empty by default.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store.state

import android.graphics.Bitmap

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class TeamInviteState(
    val active: ActiveState = ActiveState.None,
    val link: String = "",
    val qrCodeBitmap: Bitmap? = null,
) : State {

    /**
     * Only InProgress counts as loading; any other ActiveState value hides the loader.
     */
    val isLoading: Boolean get() = active == ActiveState.InProgress
}
