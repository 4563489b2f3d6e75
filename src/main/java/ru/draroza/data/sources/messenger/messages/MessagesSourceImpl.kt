/*
 * Loads one page of a chat's messages through MainApi and passes errors to the application error
 * handler.
 */
package ru.draroza.data.sources.messenger.messages

import ru.draroza.data.models.chats.MessagesRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class MessagesSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : MessagesSource() {
    /**
     * The request's chat id, page and limit are passed in that order.
     */
    override fun fetch(key: MessagesRequest) = service.getMessages(key.chatId, key.page, key.limit)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
