/*
 * Converts between the parcelable arguments and TeamPublicState in both directions, copying only
 * the id. Any other state field is dropped or falls back to its default.
 */
@file:JvmName("TeamPublicStateParcelableKt")

package ru.draroza.screens.scenes.teamStories.teamPublic.ui

import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

fun TeamPublicStateParcelable.toState(): TeamPublicState {
    return TeamPublicState(
        id = id,
    )
}

fun TeamPublicState.toParcelable(): TeamPublicStateParcelable {
    return TeamPublicStateParcelable(
        id = id,
    )
}
