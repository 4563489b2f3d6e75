/*
 * Registers with Koin how the profile activity screen's store and its four middlewares are built.
 * The middlewares are plain factories that take repositories from the container. The store factory
 * combines them with a SchedulersProvider and an initial state supplied by the caller.
 * ProfileRepository, ActivityRepository and SchedulersProvider must already be resolvable from the
 * container.
 */
package ru.draroza.screens.scenes.profileStories.profileActivity.store

import org.koin.dsl.module
import ru.draroza.data.repositories.activity.ActivityRepository
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityEmptyDiagramsMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityNavMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.middleware.ProfileActivityUserMiddleware
import ru.draroza.screens.scenes.profileStories.profileActivity.store.state.ProfileActivityState

object ProfileActivityStoreModule {
    /**
     * Every entry is a factory, so each get creates a fresh instance and nothing is shared between
     * store instances.
     */
    val module = module {

        factory { ProfileActivityEmptyDiagramsMiddleware() }

        factory {
            val repository = get<ProfileRepository>()
            ProfileActivityUserMiddleware(repository)
        }

        factory { ProfileActivityNavMiddleware() }

        factory {
            val activityRepository = get<ActivityRepository>()
            ProfileActivityMiddleware(activityRepository)
        }

        // Callers must request the store with the state in parameters, for example
        // parametersOf(state).
        factory { params ->
            // The initial state is passed as the first parameter when the store is requested
            val state = params.get<ProfileActivityState>(0)
            val profileActivityEmptyDiagramsMiddleware = get<ProfileActivityEmptyDiagramsMiddleware>()
            val profileActivityUserMiddleware = get<ProfileActivityUserMiddleware>()
            val profileActivityNavMiddleware = get<ProfileActivityNavMiddleware>()
            val profileActivityMiddleware = get<ProfileActivityMiddleware>()
            val schedulersProvider = get<SchedulersProvider>()

            // The arguments are positional, so their order must follow the ProfileActivityStore
            // constructor.
            ProfileActivityStore(
                profileActivityEmptyDiagramsMiddleware,
                profileActivityUserMiddleware,
                profileActivityNavMiddleware,
                profileActivityMiddleware,
                schedulersProvider,
                state
            )
        }
    }
}
