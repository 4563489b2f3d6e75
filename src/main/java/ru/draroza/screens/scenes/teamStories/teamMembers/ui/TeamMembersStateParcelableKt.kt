/*
 * Copies only the team id and owner flag between the arguments and the store state, leaving other
 * state fields at their defaults.
 */
@file:JvmName("TeamMembersStateParcelableKt")

package ru.draroza.screens.scenes.teamStories.teamMembers.ui

import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

fun TeamMembersStateParcelable.toState() = TeamMembersState(
    id = id,
    isOwner = isOwner
)

fun TeamMembersState.toParcelable() = TeamMembersStateParcelable(
    id = id,
    isOwner = isOwner,
)
