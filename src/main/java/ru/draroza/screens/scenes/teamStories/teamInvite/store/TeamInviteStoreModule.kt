/*
 * Registers Koin factories for the invite screen. The middleware receives the profile repository
 * and a Context. The store receives that middleware and a SchedulersProvider.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store

import org.koin.dsl.module
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.teamStories.teamInvite.store.middleware.TeamInviteMiddleware
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState
import android.content.Context

object TeamInviteStoreModule {
    val module = module {
        // As a factory, each lookup builds a new instance, so each store gets its own middleware.
        factory {
            TeamInviteMiddleware(
                repository = get<ProfileRepository>(),
                context = get<Context>()
            )
        }
        factory {
            TeamInviteStore(
                teamInviteMiddleware = get(),
                schedulersProvider = get<SchedulersProvider>(),
                initialState = TeamInviteState()
            )
        }
    }
}
