/*
 * Assembles the friend-requests screen's store from the generic Store. It supplies a new
 * FriendRequestsReducer, four middlewares for accepting, rejecting, navigation and list loading, a
 * schedulers provider and the starting state. Actions dispatched to this store reach the reducer
 * through the generic Store, and the middlewares receive them there as well.
 */
package ru.draroza.screens.scenes.friendsStories.friendRequests.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendAcceptRequestMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRejectRequestMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRequestsMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.middleware.FriendRequestsNavMiddleware
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsAction
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsEvent
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsNavigation
import ru.draroza.screens.scenes.friendsStories.friendRequests.store.state.FriendRequestsState

/**
 * The middlewares are handed over as a set, so the store gets no ordering among them, and each
 * instance appears at most once.
 */
class FriendRequestsStore(
    friendAcceptRequestMiddleware: FriendAcceptRequestMiddleware,
    friendRejectRequestMiddleware: FriendRejectRequestMiddleware,
    friendRequestsNavMiddleware: FriendRequestsNavMiddleware,
    friendRequestsMiddleware: FriendRequestsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: FriendRequestsState
) : Store<FriendRequestsState, FriendRequestsAction, FriendRequestsEvent, FriendRequestsNavigation>(
    schedulersProvider,
    FriendRequestsReducer(),
    setOf(friendAcceptRequestMiddleware, friendRejectRequestMiddleware, friendRequestsNavMiddleware, friendRequestsMiddleware),
    initialState
)
