/*
 * Runs the general search through MainApi by spreading a SearchRequest into seven positional
 * arguments, and maps failures to a UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.search.all

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.search.SearchData
import ru.draroza.data.models.search.SearchRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class SearchSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : SearchSource() {

    /**
     * Argument order must match MainApi.search exactly.
     */
    override fun fetch(key: SearchRequest): Single<SearchData>
            = service.search(
                key.text.orEmpty(),
                key.forPush,
                key.user,
                key.team,
                key.event,
                key.compact,
                key.teamIds.orEmpty()
            )

    /**
     * Each error goes to the shared handler.
     */
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
