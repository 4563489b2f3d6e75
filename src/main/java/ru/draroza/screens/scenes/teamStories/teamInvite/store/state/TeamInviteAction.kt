/*
 * Lists the actions dispatched through the view model: Init from its constructor, two taps from
 * the fragment, and Data carrying a link with its QR bitmap.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store.state

import android.graphics.Bitmap

import ru.draroza.mvi.entities.Action

sealed class TeamInviteAction : Action {

    data object Init : TeamInviteAction()

    data object OnBackButtonClick : TeamInviteAction()

    data object OnLinkClick : TeamInviteAction()

    data class Data(val link: String, val qrCodeBitmap: Bitmap) : TeamInviteAction()
}
