/*
 * Converts between state and parcelable without copying anything, so a restored screen always
 * starts from a default NotificationsState.
 */
@file:JvmName("NotificationsStateParcelableKt")

package ru.draroza.screens.scenes.notifications.ui

import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

fun NotificationsState.toParcelable() = NotificationsStateParcelable

fun NotificationsStateParcelable.toState() = NotificationsState()
