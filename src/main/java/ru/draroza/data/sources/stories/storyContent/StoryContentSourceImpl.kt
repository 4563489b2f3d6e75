/*
 * Implements the story content source. fetch passes the Int key unchanged to MainApi.fetchStory
 * and returns its Single, while processError hands failures to AppErrorHandler to build a UiError.
 */
package ru.draroza.data.sources.stories.storyContent

import io.reactivex.Single

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.stories.StoryContentResponse
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class StoryContentSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    StoryContentSource() {
    override fun fetch(key: Int): Single<StoryContentResponse> = service.fetchStory(key)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
