/*
 * Maps between the empty parcelable and AuthState: restoring always yields a default AuthState, so
 * no field survives.
 */
@file:JvmName("AuthStateParcelableKt")

package ru.draroza.screens.scenes.auth.ui

import ru.draroza.screens.scenes.auth.store.state.AuthState

fun AuthStateParcelable.toState() = AuthState()

fun AuthState.toParcelable() = AuthStateParcelable
