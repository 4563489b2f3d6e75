/*
 * Maps between AppInviteOwnerState and its parcelable form. No fields are kept, so restoring
 * always yields a default AppInviteOwnerState.
 */
@file:JvmName("AppInviteOwnerStateParcelableKt")

package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.ui

import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

fun AppInviteOwnerStateParcelable.toState() = AppInviteOwnerState()

fun AppInviteOwnerState.toParcelable() = AppInviteOwnerStateParcelable
