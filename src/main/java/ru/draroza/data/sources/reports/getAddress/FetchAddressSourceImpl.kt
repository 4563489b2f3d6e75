/*
 * Looks up an AddressList for a String key through MainApi's getAddresses and turns failures into
 * a UiError via AppErrorHandler.
 */
package ru.draroza.data.sources.reports.getAddress

import io.reactivex.Single
import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class FetchAddressSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : FetchAddressSource() {

    /**
     * Calls getAddresses with only the key, unlike SearchAddressesSourceImpl, which also passes a
     * city value.
     */
    override fun fetch(key: String): Single<AddressList> = service.getAddresses(key)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
