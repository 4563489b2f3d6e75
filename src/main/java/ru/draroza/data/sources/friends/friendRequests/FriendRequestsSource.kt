/*
 * Source contract that takes a FriendRequestsRequest and yields a FriendsData page.
 */
package ru.draroza.data.sources.friends.friendRequests

import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.network.core.ReactiveSource

abstract class FriendRequestsSource : ReactiveSource<FriendsData, FriendRequestsRequest>()
