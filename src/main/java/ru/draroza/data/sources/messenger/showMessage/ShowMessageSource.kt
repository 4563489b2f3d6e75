/*
 * Defines the source type keyed by an Int that yields a Retrofit response with no body.
 */
package ru.draroza.data.sources.messenger.showMessage

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class ShowMessageSource : ReactiveSource<Response<Void>, Int>()
