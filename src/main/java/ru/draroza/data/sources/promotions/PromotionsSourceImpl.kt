/*
 * Loads promotions from MainApi with no parameters. Errors passed to processError are mapped to
 * UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.promotions

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.promotions.PromotionsWrapper
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class PromotionsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : PromotionsSource() {
    /**
     * The String key is unused, so every call fetches the same promotions regardless of its value.
     */
    override fun fetch(key: String): Single<PromotionsWrapper> {
        return service.fetchPromotions()
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
