/*
 * Builds the friends screen's store by handing the base Store a new FriendsReducer, four
 * middlewares and the caller's initial state. Actions dispatched to it reach the reducer and the
 * middlewares that load friends, friend requests and chat data and handle navigation.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsChatMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsNavMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.middleware.FriendsRequestsMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

/**
 * setOf keeps this listing order when iterated and would merge a duplicate instance into a single
 * entry.
 */
class FriendsStore(
    friendsRequestsMiddleware: FriendsRequestsMiddleware,
    friendsChatMiddleware: FriendsChatMiddleware,
    friendsNavMiddleware: FriendsNavMiddleware,
    friendsMiddleware: FriendsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: FriendsState
) : Store<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = FriendsReducer(),
    middlewares = setOf(
        friendsRequestsMiddleware,
        friendsChatMiddleware,
        friendsNavMiddleware,
        friendsMiddleware
    ),
    initialState = initialState
)
