/*
 * Looks up regions through MainApi using the query from a SearchRegionsRequest, and maps failures
 * to a UiError with AppErrorHandler.
 */
package ru.draroza.data.sources.search.regions

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.search.Regions
import ru.draroza.data.models.search.SearchRegionsRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class SearchRegionsSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : SearchRegionsSource() {

    /**
     * Only query is read from the request, and it is passed on unchanged, with no trimming or
     * empty check.
     */
    override fun fetch(key: SearchRegionsRequest): Single<Regions>
            = service.searchRegions(key.query)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
