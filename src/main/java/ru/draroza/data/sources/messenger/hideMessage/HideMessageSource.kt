/*
 * Fixes the reactive source base to Int keys and Retrofit Response<Void> values.
 */
package ru.draroza.data.sources.messenger.hideMessage

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class HideMessageSource : ReactiveSource<Response<Void>, Int>()
