/*
 * Source contract keyed by an Int whose result is a Retrofit Response with no body.
 */
package ru.draroza.data.sources.friends.friendRequest

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class FriendRequestSendingSource : ReactiveSource<Response<Void>, Int>()
