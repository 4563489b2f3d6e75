/*
 * Implements the users source over VkApi, passing the requested fields and mapping any failure to
 * a UiError through AppErrorHandler.
 */
package ru.draroza.data.sources.vk.users

import io.reactivex.Single
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.vk.VkResponse
import ru.draroza.data.models.vk.VkUser
import ru.draroza.data.models.vk.VkUsersRequest
import ru.draroza.data.network.api.VkApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class VkUsersSourceImpl(
    private val service: VkApi,
    private val errorHandler: AppErrorHandler
) : VkUsersSource() {

    /**
     * Only key.fields reaches the API call, so any other data in VkUsersRequest has no effect
     * here.
     */
    override fun fetch(key: VkUsersRequest): Single<VkResponse<List<VkUser>>> {
        return service.getUsers(key.fields)
    }

    override fun processError(error: Throwable): UiError {
        return errorHandler.handle(error)
    }
}
