/*
 * Source contract keyed by an Int whose result is a Retrofit Response with no body.
 */
package ru.draroza.data.sources.friends.acceptRequest

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class AcceptFriendRequestSource : ReactiveSource<Response<Void>, Int>()
