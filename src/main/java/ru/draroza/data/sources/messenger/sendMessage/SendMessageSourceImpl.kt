/*
 * Sends a chat message through MainApi and returns the Message from the reply. Any failure is
 * turned into a UiError by the injected AppErrorHandler.
 */
package ru.draroza.data.sources.messenger.sendMessage

import io.reactivex.Single
import ru.draroza.data.models.chats.Message
import ru.draroza.data.models.chats.SendMessageRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class SendMessageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : SendMessageSource() {

    override fun fetch(key: SendMessageRequest): Single<Message> {
        // The request is split into chatId and sendData for the API call, and map keeps only the
        // message field of the reply.
        return service.sendMessage(key.chatId, key.sendData).map { it.message }
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
