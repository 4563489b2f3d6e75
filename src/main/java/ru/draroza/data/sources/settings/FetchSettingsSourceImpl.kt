/*
 * Loads app settings through OpenApi, not MainApi as the other sources do, passing paging values
 * and mapping failures to a UiError with AppErrorHandler.
 */
package ru.draroza.data.sources.settings

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.settings.AppSettings
import ru.draroza.data.models.settings.AppSettingsRequest
import ru.draroza.data.network.api.OpenApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class FetchSettingsSourceImpl(
    private val service: OpenApi,
    private val errorHandler: AppErrorHandler
) : FetchSettingsSource() {

    /**
     * page and limit go through in that order, unchanged; no range checks are made here.
     */
    override fun fetch(key: AppSettingsRequest): Single<AppSettings>
            = service.fetchAppSettings(key.page, key.limit)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
