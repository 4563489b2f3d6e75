/*
 * Fixes the reactive source base to NewMessagesRequest keys and the same Messages values as
 * MessagesSource.
 */
package ru.draroza.data.sources.messenger.newMessages

import ru.draroza.data.models.chats.Messages
import ru.draroza.data.models.chats.NewMessagesRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class NewMessagesSource : ReactiveSource<Messages, NewMessagesRequest>()
