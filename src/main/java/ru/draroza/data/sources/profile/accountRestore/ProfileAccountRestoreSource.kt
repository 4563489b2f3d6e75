/*
 * Defines the source type for account restore, returning a bodiless Retrofit response.
 */
package ru.draroza.data.sources.profile.accountRestore

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class ProfileAccountRestoreSource : ReactiveSource<Response<Void>, String>()
