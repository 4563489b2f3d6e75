/*
 * Converts between the empty parcelable and the state in both directions. No field survives the
 * round trip, so restored state is always the default.
 */
@file:JvmName("TeamInviteStateParcelableKt")

package ru.draroza.screens.scenes.teamStories.teamInvite.ui

import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

internal fun TeamInviteStateParcelable.toState(): TeamInviteState = TeamInviteState()

internal fun TeamInviteState.toParcelable(): TeamInviteStateParcelable = TeamInviteStateParcelable
