/*
 * Declares an Int-keyed reactive source whose result is a bodiless Retrofit response.
 */
package ru.draroza.data.sources.competitions.requestAccept

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class CompetitionRequestAcceptSource : ReactiveSource<Response<Void>, Int>()
