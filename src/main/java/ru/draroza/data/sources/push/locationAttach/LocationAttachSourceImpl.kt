/*
 * Sends a location attach call through MainApi. Any failure is turned into a UiError by the
 * injected AppErrorHandler.
 */
package ru.draroza.data.sources.push.locationAttach

import io.reactivex.Single

import retrofit2.Response

import ru.draroza.data.models.errors.UiError
import ru.draroza.data.models.push.LocationAttachRequest
import ru.draroza.data.network.api.MainApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class LocationAttachSourceImpl(
    private val service: MainApi,
    private val errorHandler: AppErrorHandler
) : LocationAttachSource() {

    /**
     * Forwards only mailingId, lat and lon from the request, in that order. The caller receives
     * the Response itself rather than a parsed body.
     */
    override fun fetch(key: LocationAttachRequest): Single<Response<Void>> {
        return service.attachLocation(key.mailingId, key.lat, key.lon)
    }

    /**
     * All error mapping is delegated to AppErrorHandler, so this source adds no error cases of its
     * own.
     */
    override fun processError(error: Throwable): UiError = errorHandler.handle(error)
}
