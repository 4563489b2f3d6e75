/*
 * Converts between the argument parcelable and the store state. toState builds a state from
 * eventId alone, and toParcelable keeps only eventId, dropping the rest of the state.
 */
@file:JvmName("TestContentCreateStateParcelableKt")

package ru.draroza.screens.scenes.testContentStories.testContentCreate.ui

import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

fun TestContentCreateStateParcelable.toState(): TestContentCreateState = TestContentCreateState(eventId)

fun TestContentCreateState.toParcelable(): TestContentCreateStateParcelable = TestContentCreateStateParcelable(eventId)
