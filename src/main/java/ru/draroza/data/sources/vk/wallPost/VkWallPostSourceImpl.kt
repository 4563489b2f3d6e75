/*
 * Implements the wall post source over VkApi, sending the request's attachments and message and
 * mapping any failure to a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.vk.wallPost

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.vk.PostIdData
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkWallPostRequest
import ru.draroza.data.network.api.VkApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class VkWallPostSourceImpl(
    private val service: VkApi,
    private val errorHandler: AppErrorHandler
) : VkWallPostSource() {

    override fun fetch(key: VkWallPostRequest): Single<VkResponse<PostIdData>> {
        // Attachments go before the message, in postOnWall's parameter order, and the response
        // comes back unwrapped by nothing.
        return service.postOnWall(key.attachments, key.message)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
