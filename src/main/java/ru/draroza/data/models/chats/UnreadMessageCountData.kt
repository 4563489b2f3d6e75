package ru.draroza.data.models.chats

import ru.draroza.data.models.errors.ApiError

/**
 * Answer of chat/count_unread: the number of unread messages, shown on the dashboard's chats tab.
 */
class UnreadMessageCountData(
    val count: Int = 0
) : ApiError()
