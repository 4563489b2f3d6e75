/*
 * Implements the stories source. fetch returns the Single from MainApi.fetchStories, and
 * processError maps any Throwable to a UiError through the injected AppErrorHandler.
 */
package ru.draroza.data.sources.stories.storiesHeader

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.stories.Stories
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class StoriesSourceImpl(private val service: MainApi, private val errorHandler: AppErrorHandler) :
    StoriesSource() {
    override fun fetch(key: String): Single<Stories> = service.fetchStories()

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
