/*
 * Defines the source type for the unread message count, keyed by a String.
 */
package ru.draroza.data.sources.messenger.unreadMessagesCount

import ru.draroza.data.models.chats.UnreadMessageCountData
import ru.draroza.data.network.core.ReactiveSource

abstract class UnreadMessagesCountSource : ReactiveSource<UnreadMessageCountData, String>()
