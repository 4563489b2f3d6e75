/*
 * Converts between the parcelable form and the store state. Only `eventId` is copied, so any new
 * field must be added on both sides.
 */
@file:JvmName("SocialLinkDialogStateParcelableKt")

package ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui

import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

fun SocialLinkDialogStateParcelable.toState(): SocialLinkDialogState = SocialLinkDialogState(
    eventId = this.eventId
)

fun SocialLinkDialogState.toParcelable(): SocialLinkDialogStateParcelable = SocialLinkDialogStateParcelable(
    eventId = this.eventId
)
