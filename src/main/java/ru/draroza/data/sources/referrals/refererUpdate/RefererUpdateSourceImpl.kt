/*
 * Submits a referer update through MainApi and returns the RefererData it yields. Failures become
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.referrals.refererUpdate

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.referer.RefererData
import ru.draroza.data.models.referer.RefererUpdateRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class RefererUpdateSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : RefererUpdateSource() {

    /**
     * Unlike the other sources, this one passes the whole request object rather than unpacking its
     * fields.
     */
    override fun fetch(key: RefererUpdateRequest): Single<RefererData> {
        return service.updateReferer(key)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
