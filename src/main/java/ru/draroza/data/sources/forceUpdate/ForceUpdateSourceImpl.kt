/*
 * Fetches the ForceUpdate value from OpenApi and unwraps it from the response. Any failure is
 * turned into a UiError by the shared AppErrorHandler.
 */
package ru.draroza.data.sources.forceUpdate

import io.reactivex.Single
import ru.draroza.data.models.auth.ForceUpdate
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.OpenApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ForceUpdateSourceImpl(
    private val service: OpenApi,
    private val errorHandler: AppErrorHandler
) : ForceUpdateSource() {

    override fun fetch(key: String): Single<ForceUpdate> {
        // The key is not passed on, so every call makes the same request. The map step runs only
        // on success, so errors pass through it unchanged.
        return service.forceUpdate().map { it.forceUpdate }
    }

    override fun processError(error: Throwable): UiError {
        // Hands every error to AppErrorHandler to build the UiError.
        return errorHandler.handle(error)
    }
}
