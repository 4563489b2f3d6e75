/*
 * Implements the VK binding source. fetch unpacks a VkBindingRequest into six separate arguments
 * for MainApi.bindVkToProfile, and processError turns failures into a UiError through
 * AppErrorHandler. The result is a Retrofit Response<Void>, so only its status and headers carry
 * information.
 */
package ru.draroza.data.sources.social.vkBinding

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.social.VkBindingRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class VkBindingSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) :
    VkBindingSource() {

    /**
     * The fields are passed by position, so their order must match the parameter order of
     * bindVkToProfile.
     */
    override fun fetch(key: VkBindingRequest): Single<Response<Void>> =
        service.bindVkToProfile(
            key.accessToken,
            key.firstName,
            key.lastName,
            key.photoUrl,
            key.bdate,
            key.vkId
        )

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
