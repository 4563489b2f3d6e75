/*
 * Source contract keyed by an Int whose result is a Retrofit Response with no body.
 */
package ru.draroza.data.sources.friends.rejectRequest

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class RejectFriendRequestSource : ReactiveSource<Response<Void>, Int>()
