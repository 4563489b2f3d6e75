/*
 * Source contract that takes a FriendsRequest and yields a FriendsData page.
 */
package ru.draroza.data.sources.friends.friends

import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveSource

abstract class FriendsSource : ReactiveSource<FriendsData, FriendsRequest>()
