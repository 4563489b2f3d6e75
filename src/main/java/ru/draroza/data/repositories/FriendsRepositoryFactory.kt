/*
 * Creates a FriendsRepositoryImpl for dependency injection: invoke resolves six friend-related
 * sources plus the SchedulersProvider from the Koin Scope and passes them straight to the
 * constructor, with no other logic.
 */
package ru.draroza.data.repositories

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.draroza.data.repositories.friends.FriendsRepositoryImpl
import ru.draroza.data.sources.friends.acceptRequest.AcceptFriendRequestSource
import ru.draroza.data.sources.friends.delete.FriendDeleteSource
import ru.draroza.data.sources.friends.friendRequest.FriendRequestSendingSource
import ru.draroza.data.sources.friends.friendRequests.FriendRequestsSource
import ru.draroza.data.sources.friends.friends.FriendsSource
import ru.draroza.data.sources.friends.rejectRequest.RejectFriendRequestSource
import ru.draroza.mvi.SchedulersProvider

class FriendsRepositoryFactory: Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolution uses the declared type of each local, so every source type needs its own
        // definition in the scope or Koin throws here.
        val friendsSource: FriendsSource = scope.get()
        val friendDeleteSource: FriendDeleteSource = scope.get()
        val friendRequestsSource: FriendRequestsSource = scope.get()
        val friendRequestSendingSource: FriendRequestSendingSource = scope.get()
        val acceptFriendRequestSource: AcceptFriendRequestSource = scope.get()
        val rejectFriendRequestSource: RejectFriendRequestSource = scope.get()
        val schedulersProvider: SchedulersProvider = scope.get()
        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return FriendsRepositoryImpl(
            friendsSource,
            friendDeleteSource,
            friendRequestsSource,
            friendRequestSendingSource,
            acceptFriendRequestSource,
            rejectFriendRequestSource,
            schedulersProvider
        )
    }
}
