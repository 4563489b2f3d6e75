/*
 * Chat toolbar values that default to an empty title, an empty cover URL and a zero subtitle.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

data class ChatToolbarState(
    val title: String = "",
    val subtitle: Int = 0,
    val coverUrl: String = ""
)
