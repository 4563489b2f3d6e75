/*
 * Converts between the marker and AppInviteState: restoring always yields a default state, and
 * saving discards every field.
 */
@file:JvmName("AppInviteStateParcelableKt")

package ru.draroza.screens.scenes.appInviteStories.appInvite.ui

import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

fun AppInviteStateParcelable.toState() = AppInviteState()

fun AppInviteState.toParcelable() = AppInviteStateParcelable
