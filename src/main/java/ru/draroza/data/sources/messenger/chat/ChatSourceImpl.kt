package ru.draroza.data.sources.messenger.chat

import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

/**
 * Each fetch is one fetchChatOrCreate call with the key unchanged; errors go to AppErrorHandler.
 */
class ChatSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : ChatSource() {
///Отправить запрос на получения данных
    override fun fetch(key: Int) = service.fetchChatOrCreate(key)
//обработать ошибку с помощью обработчика ошибок приложения
    override fun processError(error: Throwable) = errorHandler.handle(error)
}
