/*
 * Builds the profile-activity store by giving the Store base class a fresh ProfileActivityReducer,
 * the four injected middlewares, a schedulers provider and the initial state. Dispatched
 * ProfileActivityAction values are reduced into ProfileActivityState by that reducer. The
 * middlewares are supplied beside it as one set.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityEmptyDiagramsMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityNavMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityAction
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityEvent
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityNavigation
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

/**
 * Holds no logic of its own; all of its behaviour comes from the arguments passed to Store. setOf
 * keeps the listed middlewares in insertion order as a set and collapses any equal duplicates.
 */
class ProfileActivityStore(
    profileActivityEmptyDiagramsMiddleware: ProfileActivityEmptyDiagramsMiddleware,
    profileActivityUserMiddleware: ProfileActivityUserMiddleware,
    profileActivityNavMiddleware: ProfileActivityNavMiddleware,
    profileActivityMiddleware: ProfileActivityMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ProfileActivityState
) : Store<ProfileActivityState, ProfileActivityAction, ProfileActivityEvent, ProfileActivityNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = ProfileActivityReducer(),
    middlewares = setOf(
        profileActivityEmptyDiagramsMiddleware,
        profileActivityUserMiddleware,
        profileActivityNavMiddleware,
        profileActivityMiddleware
    ),
    initialState = initialState
)
