/*
 * Edits a message through MainApi using the chat id, message id and sendData carried in the
 * request, and passes failures to the error handler.
 */
package ru.draroza.data.sources.messenger.editMessage

import ru.draroza.data.models.chats.EditMessageRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class EditMessageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : EditMessageSource() {
    /**
     * All three values come from the single request key, in this order.
     */
    override fun fetch(key: EditMessageRequest) = service.editMessage(key.chatId, key.messageId, key.sendData)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
