/*
 * Defines the source type for account deletion, returning a bodiless Retrofit response.
 */
package ru.draroza.data.sources.profile.accountDelete

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileAccountDeleteSource : ReactiveSource<Response<Void>, String>()
