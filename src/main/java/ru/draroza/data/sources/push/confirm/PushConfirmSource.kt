/*
 * Declares a reactive source that confirms a push and yields a raw Retrofit Response without a
 * body.
 */
package ru.draroza.data.sources.push.confirm

import retrofit2.Response
import ru.draroza.data.models.push.PushConfirmRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class PushConfirmSource : ReactiveSource<Response<Void>, PushConfirmRequest>()
