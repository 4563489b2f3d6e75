/*
 * Fetches referer data from MainApi by a String key. Errors are converted to UiError by
 * AppErrorHandler.
 */
package ru.draroza.data.sources.referrals.referer

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class RefererSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : RefererSource() {

    /**
     * The key is forwarded unchanged as the only argument to fetchReferer.
     */
    override fun fetch(key: String): Single<RefererData> {
        return service.fetchReferer(key)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
