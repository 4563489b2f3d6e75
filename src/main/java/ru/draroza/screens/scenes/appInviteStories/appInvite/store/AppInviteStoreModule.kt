/*
 * Registers the Koin definitions that assemble AppInviteStore. Each middleware is built from
 * repositories, a receiver or a Context looked up in the graph, and the store then pulls those
 * middlewares back out.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store

import android.content.Context
import org.koin.dsl.module
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.referrals.ReferralsRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteCreateDataMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteNavMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteOwnerMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteReferralsMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.middleware.AppInviteSharingMiddleware
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

internal object AppInviteStoreModule {
	/**
	 * Every entry is a factory, so each get returns a new instance, and two stores never share
	 * middlewares.
	 */
	val module = module {
		factory { AppInviteCreateDataMiddleware(get<ProfileRepository>(), get<Context>()) }
		factory { AppInviteOwnerMiddleware(get<ProfileRepository>(), get<ProfileReceiver>()) }
		factory { AppInviteReferralsMiddleware(get<ReferralsRepository>()) }
		factory { AppInviteSharingMiddleware() }
		factory { AppInviteNavMiddleware() }
		factory {
			// A new AppInviteState() is created for each store, so each one starts from default
			// state. Each get here throws at resolution time if its type has no definition in a
			// loaded module.
			AppInviteStore(
				get<AppInviteOwnerMiddleware>(),
				get<AppInviteCreateDataMiddleware>(),
				get<AppInviteReferralsMiddleware>(),
				get<AppInviteSharingMiddleware>(),
				get<AppInviteNavMiddleware>(),
				get<SchedulersProvider>(),
				AppInviteState()
			)
		}
	}
}
