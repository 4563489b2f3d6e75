/*
 * Fixes the reactive source base to Int keys and ChatMetaData values.
 */
package ru.draroza.data.sources.messenger.chatMeta

import ru.draroza.data.models.chats.ChatMetaData
import ru.draroza.data.network.core.ReactiveSource

abstract class ChatMetaSource : ReactiveSource<ChatMetaData, Int>()
