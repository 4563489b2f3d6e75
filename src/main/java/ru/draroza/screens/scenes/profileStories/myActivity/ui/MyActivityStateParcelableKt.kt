@file:JvmName("MyActivityStateParcelableKt")

package ru.draroza.screens.scenes.profileStories.myActivity.ui

import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

/**
 * The parcelable carries nothing, so restoring always yields the default state.
 */
fun MyActivityStateParcelable.toState(): MyActivityState = MyActivityState()

fun MyActivityState.toParcelable(): MyActivityStateParcelable = MyActivityStateParcelable
