/*
 * Converts between the parcelable and the screen state. Only userId is carried across, so toState
 * builds a state from ProfileActivityState's defaults plus that id.
 */
@file:JvmName("ProfileActivityStateParcelableKt")

package ru.draroza.screens.scenes.profileStories.profileActivity.ui

import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

fun ProfileActivityStateParcelable.toState(): ProfileActivityState {
    return ProfileActivityState(userId = userId)
}

fun ProfileActivityState.toParcelable(): ProfileActivityStateParcelable {
    return ProfileActivityStateParcelable(userId = userId)
}
