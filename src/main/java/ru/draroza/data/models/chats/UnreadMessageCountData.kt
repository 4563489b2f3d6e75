package ru.draroza.data.models.chats

import ru.draroza.data.models.errors.ApiError

/**
 * Answer of chat/count_unread; nothing reads a field of it yet.
 */
class UnreadMessageCountData : ApiError()
