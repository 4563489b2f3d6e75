/*
 * Parameterless conversions returning a default MainState and the singleton parcelable.
 */
@file:JvmName("MainStateParcelableKt")

package ru.draroza.erza.activity.ui

import ru.draroza.erza.activity.store.state.MainState

fun toState() = MainState()

fun toParcelable() = MainStateParcelable
