/*
 * Restoring always yields a fresh default TeamEmptyState, and saving drops every field.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.ui

import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

fun TeamEmptyStateParcelable.toState(): TeamEmptyState {
    return TeamEmptyState()
}

fun TeamEmptyState.toParcelable(): TeamEmptyStateParcelable {
    return TeamEmptyStateParcelable
}
