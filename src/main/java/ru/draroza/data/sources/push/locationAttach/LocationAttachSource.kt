/*
 * Declares a reactive source type that takes a LocationAttachRequest and yields a Retrofit
 * Response whose body type is Void.
 */
package ru.draroza.data.sources.push.locationAttach

import retrofit2.Response

import ru.draroza.data.models.push.LocationAttachRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class LocationAttachSource : ReactiveSource<Response<Void>, LocationAttachRequest>()
