/*
 * Registers Koin factories for TeamMyStore and six middleware classes. Because every definition is
 * a factory, each resolution builds new instances, so each store receives its own middlewares and
 * its own TeamMyState.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyEventsMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyMembersMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyNavMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamMyUserMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.middleware.TeamReactionMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

object TeamMyStoreModule {
    val module = module {
        // Koin resolves each get() from the declared parameter type, so those types must be
        // registered in a loaded module or resolution fails at runtime.
        factory { TeamMyEventsMiddleware(get(), get(), get()) }
        factory { TeamReactionMiddleware(get(), get()) }
        factory { TeamMyMembersMiddleware(get()) }
        factory { TeamMyUserMiddleware(get()) }
        factory { TeamMyMiddleware(get()) }
        factory { TeamMyNavMiddleware() }
        // Koin fills the seven get() calls from the store's constructor parameter types, and the
        // state is built here, so each store starts from a default TeamMyState.
        factory {
            TeamMyStore(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                TeamMyState()
            )
        }
    }
}
