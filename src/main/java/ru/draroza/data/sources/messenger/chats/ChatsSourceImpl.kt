/*
 * Requests a page of chats through MainApi and routes failures to the application error handler.
 */
package ru.draroza.data.sources.messenger.chats

import ru.draroza.data.models.chats.ChatsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ChatsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ChatsSource() {
    /**
     * A null query is sent as an empty string, while page and limit pass through unchanged.
     */
    override fun fetch(key: ChatsRequest) = service.fetchChats(key.page, key.limit, key.query.orEmpty())

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
