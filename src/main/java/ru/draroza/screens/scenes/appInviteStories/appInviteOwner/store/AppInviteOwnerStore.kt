/*
 * Assembles the invite-owner screen's store by handing the base Store a new reducer, the three
 * middlewares, a schedulers provider and a starting state. The behavior lives in those parts and
 * in the base class, and this class only fixes their types and how they are wired together.
 */
package ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteOwnerMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteOwnerNavMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.middleware.AppInviteUpdateRefererMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerAction
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerEvent
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerNavigation
import ru.draroza.screens.scenes.appInviteStories.appInviteOwner.store.state.AppInviteOwnerState

class AppInviteOwnerStore(
    appInviteUpdateRefererMiddleware: AppInviteUpdateRefererMiddleware,
    appInviteOwnerNavMiddleware: AppInviteOwnerNavMiddleware,
    appInviteOwnerMiddleware: AppInviteOwnerMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: AppInviteOwnerState
) : Store<AppInviteOwnerState, AppInviteOwnerAction, AppInviteOwnerEvent, AppInviteOwnerNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = AppInviteOwnerReducer(),
    middlewares = setOf(
        appInviteUpdateRefererMiddleware,
        appInviteOwnerNavMiddleware,
        appInviteOwnerMiddleware
    ),
    initialState = initialState
)
