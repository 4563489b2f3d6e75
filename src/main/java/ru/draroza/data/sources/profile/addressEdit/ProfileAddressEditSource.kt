/*
 * Defines the source type that submits an AddressEditRequest and returns a bodiless Retrofit
 * response.
 */
package ru.draroza.data.sources.profile.addressEdit

import retrofit2.Response
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileAddressEditSource : ReactiveSource<Response<Void>, AddressEditRequest>()
