/*
 * Sends an address edit through MainApi and returns the raw Response. Any failure is converted to
 * a UiError by AppErrorHandler.
 */
package ru.draroza.data.sources.profile.addressEdit

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class ProfileAddressEditSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler,
) : ProfileAddressEditSource() {

    override fun fetch(key: AddressEditRequest): Single<Response<Void>> {
        // The whole request object goes to the API as is, and the Response is returned without
        // mapping.
        return service.editProfileAddress(key)
    }

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)

}
