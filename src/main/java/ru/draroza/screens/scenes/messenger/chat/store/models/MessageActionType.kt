/*
 * Pairs each chat message action with an Android id resource for its menu item and a
 * Russian-language label string.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import androidx.annotation.IdRes
import ru.draroza.screens.R

enum class MessageActionType(
    @IdRes val itemId: Int,
    val value: String
) {
    COPY(R.id.copy_message, "Копировать"),
    REPLY(R.id.reply_message, "Ответить"),
    HIDE(R.id.hide_message, "Скрыть сообщение"),
    SHOW(R.id.show_message, "Показать сообщение"),
    EDIT(R.id.edit_message, "Редактировать"),
    DELETE(R.id.delete_message, "Удалить")
}
