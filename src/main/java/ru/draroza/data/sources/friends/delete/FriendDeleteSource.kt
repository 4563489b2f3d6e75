/*
 * Source contract keyed by an Int whose result is a Retrofit Response with no body.
 */
package ru.draroza.data.sources.friends.delete

import retrofit2.Response
import ru.draroza.data.network.core.ReactiveSource

abstract class FriendDeleteSource : ReactiveSource<Response<Void>, Int>()
