/*
 * Searches addresses through MainApi with the query and city from a SearchAddressesRequest, and
 * maps failures to a UiError with AppErrorHandler.
 */
package ru.draroza.data.sources.search.addresses

import io.reactivex.Single
import ru.draroza.data.models.address.AddressList
import ru.draroza.data.models.address.SearchAddressesRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class SearchAddressesSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : SearchAddressesSource() {

    /**
     * Both fields pass through as they are; FetchAddressSourceImpl calls the same getAddresses
     * name with only one argument.
     */
    override fun fetch(key: SearchAddressesRequest): Single<AddressList>
            = service.getAddresses(key.query, key.cityForEvent)

    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
