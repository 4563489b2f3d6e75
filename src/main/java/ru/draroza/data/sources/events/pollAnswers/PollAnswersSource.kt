/*
 * Declares the source type that sends a PollAnswersRequest and yields a bodiless Retrofit
 * Response.
 */
package ru.draroza.data.sources.events.pollAnswers

import retrofit2.Response
import ru.draroza.data.models.events.PollAnswersRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class PollAnswersSource : ReactiveSource<Response<Void>, PollAnswersRequest>()
