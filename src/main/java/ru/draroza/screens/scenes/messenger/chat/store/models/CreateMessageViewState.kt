/*
 * Holds the composer's draft: text, a message being edited or replied to, and attachments.
 */
package ru.draroza.screens.scenes.messenger.chat.store.models

import ru.draroza.data.models.chats.Message

data class CreateMessageViewState(
    val text: String = "",
    val editingMessage: Message? = null,
    val replyingMessage: Message? = null,
    val attachmentList: List<AttachmentItem> = emptyList()
) {

    /**
     * Whitespace-only text still enables sending.
     */
    val isSendButtonEnabled: Boolean
        get() = text.isNotEmpty() || attachmentList.isNotEmpty()
}
