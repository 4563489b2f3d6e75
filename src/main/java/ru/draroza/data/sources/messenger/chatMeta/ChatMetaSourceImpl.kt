/*
 * Fetches chat metadata for an Int key through MainApi and passes any failure to the application
 * error handler.
 */
package ru.draroza.data.sources.messenger.chatMeta

import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ChatMetaSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ChatMetaSource() {
    override fun fetch(key: Int) = service.fetchChatMeta(key)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
