/*
 * Fixes the reactive source base to MessagesRequest keys and Messages values, which are requested
 * page by page.
 */
package ru.draroza.data.sources.messenger.messages

import ru.draroza.data.models.chats.Messages
import ru.draroza.data.models.chats.MessagesRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class MessagesSource : ReactiveSource<Messages, MessagesRequest>()
