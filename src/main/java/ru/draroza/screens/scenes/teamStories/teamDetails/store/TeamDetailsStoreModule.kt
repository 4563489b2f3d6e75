/*
 * Registers in Koin how to build the team-details store and its three middlewares. Every entry is
 * a factory, so each store lookup gets new middleware instances. The store's initial state must be
 * passed in as a parameter when the store is looked up.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store

import org.koin.dsl.module
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsLeaveMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware.TeamDetailsUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

object TeamDetailsStoreModule {

    val module = module {

        factory { TeamDetailsUserMiddleware(get<ProfileRepository>(), get<ProfileReceiver>()) }

        factory { TeamDetailsLeaveMiddleware(get<TeamsRepository>()) }

        factory { TeamDetailsMiddleware(get<TeamsRepository>()) }

        // Resolving this without a TeamDetailsState parameter fails. The SchedulersProvider and
        // the repositories are not declared in this module, so another loaded module must provide
        // them.
        factory { (state: TeamDetailsState) ->
            TeamDetailsStore(
                teamDetailsLeaveMiddleware = get(),
                teamDetailsUserMiddleware = get(),
                teamDetailsMiddleware = get(),
                schedulersProvider = get(),
                initialState = state,
            )
        }
    }
}
