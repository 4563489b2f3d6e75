/*
 * Converts between the marker and the state; restoring always gives a default state, and saving
 * keeps no fields.
 */
@file:JvmName("ProfileDetailsStateParcelableKt")

package ru.draroza.screens.scenes.profileStories.profileDetails.ui

import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

internal fun ProfileDetailsStateParcelable.toState() = ProfileDetailsState()

internal fun ProfileDetailsState.toParcelable() = ProfileDetailsStateParcelable
