/*
 * Marks a message as another user's or the current user's own.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

enum class MessageType {
    ALIEN,
    MINE;
}
