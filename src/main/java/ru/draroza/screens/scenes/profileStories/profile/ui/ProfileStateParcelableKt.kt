/*
 * Converts between ProfileState and its parcelable form. Because the round trip drops every field,
 * restoring always yields a default ProfileState.
 */
@file:JvmName("ProfileStateParcelableKt")

package ru.draroza.screens.scenes.profileStories.profile.ui

import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

fun ProfileStateParcelable.toState(): ProfileState {
    return ProfileState()
}

fun ProfileState.toParcelable(): ProfileStateParcelable {
    return ProfileStateParcelable
}
