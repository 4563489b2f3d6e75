/*
 * Assembles the store for the public profile screen. It hands the base Store a scheduler provider,
 * a fresh ProfilePublicReducer, the twelve injected middlewares and the starting state, and the
 * base class wires them together. Each middleware listens on the shared action and state streams
 * and returns actions of its own, such as loading the viewed user's friends once the profile loads
 * or opening a chat on a button press. The reducer folds those actions into ProfilePublicState.
 * Nothing in this class runs logic itself: adding a feature means writing a middleware, taking it
 * as a constructor parameter and listing it in the set below.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.CurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicChatMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicFriendsMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicNameCaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.ProfilePublicNavMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicCompetitionActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicCompetitionStatusMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions.ProfilePublicSendChallengeMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendDeleteMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendRequestRejectingMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship.ProfilePublicFriendRequestSendingMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

/**
 * Every dependency arrives through the constructor, so whatever builds this class decides which
 * middleware instances and which initial state are used. A middleware that is taken as a parameter
 * but left out of the set is never bound. The middlewares go into a Kotlin setOf, which keeps
 * insertion order and drops entries that compare equal, so two equal instances would count only
 * once. The reducer is created here rather than injected, so each store gets its own instance.
 */
class ProfilePublicStore(
    profilePublicFriendRequestRejectingMiddleware: ProfilePublicFriendRequestRejectingMiddleware,
    profilePublicFriendRequestSendingMiddleware: ProfilePublicFriendRequestSendingMiddleware,
    profilePublicCompetitionActivityMiddleware: ProfilePublicCompetitionActivityMiddleware,
    profilePublicCompetitionStatusMiddleware: ProfilePublicCompetitionStatusMiddleware,
    profilePublicSendChallengeMiddleware: ProfilePublicSendChallengeMiddleware,
    profilePublicFriendDeleteMiddleware: ProfilePublicFriendDeleteMiddleware,
    profilePublicNameCaseMiddleware: ProfilePublicNameCaseMiddleware,
    profilePublicFriendsMiddleware: ProfilePublicFriendsMiddleware,
    profilePublicChatMiddleware: ProfilePublicChatMiddleware,
    profilePublicNavMiddleware: ProfilePublicNavMiddleware,
    profilePublicMiddleware: ProfilePublicMiddleware,
    currentUserMiddleware: CurrentUserMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ProfilePublicState,
) : Store<
        ProfilePublicState,
        ProfilePublicAction,
        ProfilePublicEvent,
        ProfilePublicNavigation
        >(
    schedulersProvider,
    ProfilePublicReducer(),
    setOf(
        profilePublicFriendRequestRejectingMiddleware,
        profilePublicFriendRequestSendingMiddleware,
        profilePublicCompetitionActivityMiddleware,
        profilePublicCompetitionStatusMiddleware,
        profilePublicSendChallengeMiddleware,
        profilePublicFriendDeleteMiddleware,
        profilePublicNameCaseMiddleware,
        profilePublicFriendsMiddleware,
        profilePublicChatMiddleware,
        profilePublicNavMiddleware,
        profilePublicMiddleware,
        currentUserMiddleware
    ),
    initialState
)
