/*
 * Declares a reactive source that sends a DeviceSendRequest and yields a bodiless Retrofit
 * response.
 */
package ru.draroza.data.sources.device

import retrofit2.Response
import ru.draroza.data.models.device.DeviceSendRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class DeviceSendSource : ReactiveSource<Response<Void>, DeviceSendRequest>()
