/*
 * Deletes one message by calling MainApi with the chat and message ids taken from the request, and
 * passes errors to the application error handler.
 */
package ru.draroza.data.sources.messenger.deleteMessage

import ru.draroza.data.models.chats.DeleteMessageRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class DeleteMessageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : DeleteMessageSource() {
    /**
     * The request's chat id and message id are passed in that order.
     */
    override fun fetch(key: DeleteMessageRequest) = service.deleteMessage(key.chatId, key.messageId)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
