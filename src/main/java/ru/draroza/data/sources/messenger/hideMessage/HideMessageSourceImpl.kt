/*
 * Hides one message, identified by an Int key, through MainApi and passes failures to the
 * application error handler.
 */
package ru.draroza.data.sources.messenger.hideMessage

import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class HideMessageSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : HideMessageSource() {
    /**
     * The key goes to MainApi unchanged, without any chat id.
     */
    override fun fetch(key: Int) = service.hideMessage(key)

    override fun processError(error: Throwable) = errorHandler.handle(error)
}
