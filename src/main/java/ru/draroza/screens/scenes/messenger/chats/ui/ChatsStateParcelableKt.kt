/*
 * Maps between the parcelable and ChatsState. No data survives the round trip, because toState
 * always returns a default ChatsState.
 */
package ru.draroza.screens.scenes.messenger.chats.ui

import ru.draroza.screens.scenes.messenger.chats.store.state.ChatsState

fun ChatsStateParcelable.toState(): ChatsState {
    return ChatsState()
}

fun ChatsState.toParcelable(): ChatsStateParcelable =
    ChatsStateParcelable
