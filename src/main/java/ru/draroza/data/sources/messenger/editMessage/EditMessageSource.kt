/*
 * Fixes the reactive source base to EditMessageRequest keys and Message values.
 */
package ru.draroza.data.sources.messenger.editMessage

import ru.draroza.data.models.chats.EditMessageRequest
import ru.draroza.data.models.chats.Message
import ru.draroza.data.network.core.ReactiveSource

abstract class EditMessageSource : ReactiveSource<Message, EditMessageRequest>()
