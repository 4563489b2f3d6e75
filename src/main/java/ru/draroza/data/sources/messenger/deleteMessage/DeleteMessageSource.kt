/*
 * Fixes the reactive source base to DeleteMessageRequest keys and Retrofit Response<Void> values,
 * which carry no body.
 */
package ru.draroza.data.sources.messenger.deleteMessage

import retrofit2.Response
import ru.draroza.data.models.chats.DeleteMessageRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class DeleteMessageSource : ReactiveSource<Response<Void>, DeleteMessageRequest>()
