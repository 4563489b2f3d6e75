/*
 * Builds the invite screen's store by passing its base Store a new AppInviteReducer, the given
 * schedulers, an initial state and five middlewares. The middlewares arrive as constructor
 * arguments and are only passed on, so this class holds no state or logic of its own.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteCreateDataMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteNavMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteOwnerMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteReferralsMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteSharingMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteEvent
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteNavigation
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

/**
 * setOf keeps the middlewares in the listed order when iterated and drops duplicates, so the same
 * instance passed twice would be registered once. The reducer is created here rather than taken as
 * an argument.
 */
class AppInviteStore(
	appInviteOwnerMiddleware: AppInviteOwnerMiddleware,
	appInviteCreateDataMiddleware: AppInviteCreateDataMiddleware,
	appInviteReferralsMiddleware: AppInviteReferralsMiddleware,
	appInviteSharingMiddleware: AppInviteSharingMiddleware,
	appInviteNavMiddleware: AppInviteNavMiddleware,
	schedulersProvider: SchedulersProvider,
	initialState: AppInviteState
) : Store<AppInviteState, AppInviteAction, AppInviteEvent, AppInviteNavigation>(
	schedulersProvider = schedulersProvider,
	reducer = AppInviteReducer(),
	middlewares = setOf(
		appInviteOwnerMiddleware,
		appInviteCreateDataMiddleware,
		appInviteReferralsMiddleware,
		appInviteSharingMiddleware,
		appInviteNavMiddleware
	),
	initialState = initialState
)
