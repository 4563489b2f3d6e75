/*
 * Assembles the profile-details store from a reducer and eight middlewares, which the caller
 * supplies together with the schedulers and the starting state. Actions go through the generic
 * Store base, which applies ProfileDetailsReducer to produce each new state. The middlewares watch
 * the state and action streams, call repositories and emit further actions, one-off events and
 * navigation commands. ProfileDetailsReducer is created here rather than injected, so replacing it
 * means editing this class.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsAccountDeleteMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsAccountRestoreMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsCurrentUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsSocialNetworksMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkBindingMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkTokenErrorsMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware.ProfileDetailsVkUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

/**
 * The middlewares go in through setOf, which keeps the listed order when iterated but collapses
 * any arguments that compare equal into a single entry.
 */
class ProfileDetailsStore(
    profileDetailsAccountRestoreMiddleware: ProfileDetailsAccountRestoreMiddleware,
    profileDetailsSocialNetworksMiddleware: ProfileDetailsSocialNetworksMiddleware,
    profileDetailsAccountDeleteMiddleware: ProfileDetailsAccountDeleteMiddleware,
    profileDetailsVkTokenErrorsMiddleware: ProfileDetailsVkTokenErrorsMiddleware,
    profileDetailsCurrentUserMiddleware: ProfileDetailsCurrentUserMiddleware,
    profileDetailsVkBindingMiddleware: ProfileDetailsVkBindingMiddleware,
    profileDetailsVkUserMiddleware: ProfileDetailsVkUserMiddleware,
    profileDetailsMiddleware: ProfileDetailsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ProfileDetailsState,
) : Store<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = ProfileDetailsReducer(),
    middlewares = setOf(
        profileDetailsAccountRestoreMiddleware,
        profileDetailsSocialNetworksMiddleware,
        profileDetailsAccountDeleteMiddleware,
        profileDetailsVkTokenErrorsMiddleware,
        profileDetailsCurrentUserMiddleware,
        profileDetailsVkBindingMiddleware,
        profileDetailsVkUserMiddleware,
        profileDetailsMiddleware,
    ),
    initialState = initialState
)
