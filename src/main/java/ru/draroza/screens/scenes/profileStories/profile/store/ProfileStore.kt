/*
 * Builds the profile screen's store by passing the generic Store base class a new ProfileReducer,
 * nine injected middlewares, a schedulers provider and a caller-supplied initial state. The class
 * adds no members or behaviour of its own. All of its work happens in the superclass constructor
 * call, so every collaborator must arrive through this constructor. The four type arguments fix
 * the store's state, action, event and navigation types to the profile variants.
 */
package ru.draroza.screens.scenes.profileStories.profile.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileChatMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileFriendRequestsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileFriendsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.ProfileNavMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionStatusMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.middleware.competitions.ProfileCompetitionsMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

/**
 * The middlewares are collected with setOf, which in Kotlin keeps insertion order, so if the base
 * Store iterates them the listing order here applies. Two arguments that compare equal would merge
 * into a single entry. Each ProfileStore instance gets its own ProfileReducer rather than sharing
 * one.
 */
class ProfileStore(
    profileCompetitionActivityMiddleware: ProfileCompetitionActivityMiddleware,
    profileCompetitionStatusMiddleware: ProfileCompetitionStatusMiddleware,
    profileFriendRequestsMiddleware: ProfileFriendRequestsMiddleware,
    profileCompetitionsMiddleware: ProfileCompetitionsMiddleware,
    profileActivityMiddleware: ProfileActivityMiddleware,
    profileFriendsMiddleware: ProfileFriendsMiddleware,
    profileChatMiddleware: ProfileChatMiddleware,
    profileNavMiddleware: ProfileNavMiddleware,
    profileMiddleware: ProfileMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ProfileState
) : Store<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = ProfileReducer(),
    middlewares = setOf(
        profileCompetitionActivityMiddleware,
        profileCompetitionStatusMiddleware,
        profileFriendRequestsMiddleware,
        profileCompetitionsMiddleware,
        profileActivityMiddleware,
        profileFriendsMiddleware,
        profileChatMiddleware,
        profileNavMiddleware,
        profileMiddleware,
    ),
    initialState = initialState
)
