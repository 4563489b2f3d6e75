/*
 * Declares the source type mapping an Int key to a raw OkHttp ResponseBody.
 */
package ru.draroza.data.sources.events.quizDocumentResults

import okhttp3.ResponseBody
import ru.draroza.data.network.core.ReactiveSource

abstract class QuizDocumentResultsSource : ReactiveSource<ResponseBody, Int>()
