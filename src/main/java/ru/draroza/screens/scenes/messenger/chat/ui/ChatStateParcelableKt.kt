@file:JvmName("ChatStateParcelableKt")

package ru.draroza.screens.scenes.messenger.chat.ui

import ru.draroza.screens.scenes.messenger.chat.store.state.ChatState

/**
 * Converters between [ChatState] and [ChatStateParcelable]. Only the id is kept.
 */
fun ChatStateParcelable.toState() = ChatState(
    id = id,
)

/**
 * Any other ChatState fields take their constructor defaults when converted back.
 */
fun ChatState.toParcelable() = ChatStateParcelable(
    id = id,
)
