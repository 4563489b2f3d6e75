/*
 * Maps between the parcelable singleton and VpshState; no fields are carried, so restored state is
 * always default.
 */
@file:JvmName("VpshStateParcelableKt")

package ru.draroza.screens.scenes.vpsh.ui

import ru.draroza.screens.scenes.vpsh.store.state.VpshState

fun VpshStateParcelable.toState(): VpshState {
    return VpshState()
}

fun VpshState.toParcelable(): VpshStateParcelable {
    return VpshStateParcelable
}
