/*
 * Converts between HomeState and its parcelable form, dropping all fields, so restoring always
 * yields a default HomeState.
 */
@file:JvmName("HomeStateParcelableKt")

package ru.draroza.screens.scenes.home.ui

import ru.draroza.screens.scenes.home.store.state.HomeState

fun HomeStateParcelable.toState(): HomeState {
    return HomeState()
}

fun HomeState.toParcelable(): HomeStateParcelable {
    return HomeStateParcelable
}
