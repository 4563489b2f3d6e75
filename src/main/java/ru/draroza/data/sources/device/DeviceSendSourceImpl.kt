/*
 * Implements device sending through OpenApi instead of MainApi, passing the whole
 * DeviceSendRequest as the call argument and routing errors to AppErrorHandler for a UiError.
 */
package ru.draroza.data.sources.device

import io.reactivex.Single
import retrofit2.Response
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.models.errors.UiError
import ru.draroza.data.network.api.OpenApi
import ru.draroza.data.providers.errorHandler.AppErrorHandler

class DeviceSendSourceImpl(
	private val service: OpenApi,
	private val errorHandler: AppErrorHandler
) : DeviceSendSource() {

	override fun fetch(key: DeviceSendRequest): Single<Response<Void>> {
		return service.sendDevice(key)
	}

	override fun processError(error: Throwable): UiError {
		return errorHandler.handle(error)
	}
}
