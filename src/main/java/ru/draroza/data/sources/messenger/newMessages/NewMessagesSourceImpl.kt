/*
 * Loads messages through MainApi using the request's chat id, page, limit and lastId, and passes
 * failures to the application error handler.
 */
package ru.draroza.data.sources.messenger.newMessages

import ru.draroza.data.models.chats.NewMessagesRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class NewMessagesSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : NewMessagesSource() {
    /**
     * Unlike MessagesSourceImpl, this call also sends lastId, after chatId, page and limit.
     */
    override fun fetch(key: NewMessagesRequest) = service.getNewMessages(key.chatId, key.page, key.limit, key.lastId)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
