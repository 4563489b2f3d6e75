/*
 * Implements the token source by calling MainApi with no arguments and mapping any failure to a
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.vpsh

import io.reactivex.Single
import kotlin.Unit
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.vpsh.VpshTokenData
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class VpshTokenSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : VpshTokenSource() {

    /**
     * The Unit key carries no data and is ignored.
     */
    override fun fetch(key: Unit): Single<VpshTokenData> {
        return service.fetchVpshToken()
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
