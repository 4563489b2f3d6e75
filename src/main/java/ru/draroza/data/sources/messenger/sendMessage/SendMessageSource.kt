/*
 * Defines the source type for sending a chat message: a SendMessageRequest key yields the sent
 * Message.
 */
package ru.draroza.data.sources.messenger.sendMessage

import ru.draroza.data.models.chats.Message
import ru.draroza.data.models.chats.SendMessageRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class SendMessageSource : ReactiveSource<Message, SendMessageRequest>()
