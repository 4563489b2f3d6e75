/*
 * Converts between the dataless parcelable and TeamMyState; neither direction carries any field.
 */
@file:JvmName("TeamMyStateParcelableKt")

package ru.draroza.screens.scenes.teamStories.teamMy.ui

import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

/**
 * Always yields a default state, so the screen starts with loading rows.
 */
fun TeamMyStateParcelable.toState() = TeamMyState()

/**
 * Every state field is dropped; only the singleton is returned.
 */
fun TeamMyState.toParcelable() = TeamMyStateParcelable
