/*
 * Fixes the reactive source base to ChatsRequest keys and Chats values, which are requested page
 * by page.
 */
package ru.draroza.data.sources.messenger.chats

import ru.draroza.data.models.chats.Chats
import ru.draroza.data.models.chats.ChatsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class ChatsSource : ReactiveSource<Chats, ChatsRequest>()
