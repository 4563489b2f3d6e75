/*
 * Declares the source type mapping an Int key to a bodiless Retrofit Response.
 */
package ru.draroza.data.sources.events.leaveEvent

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class LeaveEventSource : ReactiveSource<Response<Void>, Int>()
