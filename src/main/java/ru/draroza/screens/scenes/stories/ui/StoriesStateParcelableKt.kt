/*
 * Converts between the parcelable and StoriesState; only userId carries over, and every other
 * field takes its default.
 */
@file:JvmName("StoriesStateParcelableKt")

package ru.draroza.screens.scenes.stories.ui

import ru.draroza.screens.scenes.stories.store.state.StoriesState

fun StoriesStateParcelable.toState() = StoriesState(
    this.userId
)

fun StoriesState.toParcelable() = StoriesStateParcelable(
    this.userId
)
