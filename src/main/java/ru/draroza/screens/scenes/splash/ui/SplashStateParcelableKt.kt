/*
 * Converts between the empty parcelable and a fresh default SplashState, with no data carried
 * either way.
 */
@file:JvmName("SplashStateParcelableKt")

package ru.draroza.screens.scenes.splash.ui

import ru.draroza.screens.scenes.splash.store.state.SplashState

fun SplashStateParcelable.toState(): SplashState {
    return SplashState()
}

fun SplashState.toParcelable(): SplashStateParcelable {
    return SplashStateParcelable
}
