/*
 * Converts between the parcelable form and the store's ProfilePublicState, copying only the id in
 * both directions.
 */
@file:JvmName("ProfilePublicStateParcelableKt")

package ru.draroza.screens.scenes.profileStories.profilePublic.ui

import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

fun ProfilePublicStateParcelable.toState() = ProfilePublicState(
    id = id
)

fun ProfilePublicState.toParcelable() = ProfilePublicStateParcelable(
    id = id
)
