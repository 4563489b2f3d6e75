/*
 * Koin module that builds the main store and its middlewares. Each definition is a factory, so
 * every injection creates new middlewares and a fresh default MainState.
 */
package ru.draroza.erza.activity.store

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.erza.activity.store.middlewares.ActivityLifecycleMiddleware
import ru.draroza.erza.activity.store.middlewares.MainNavMiddleware
import ru.draroza.erza.activity.store.middlewares.ReceivePushMiddleware
import ru.draroza.erza.activity.store.state.MainState

object MainStoreModule {

    val module: Module = module {
        factory { ActivityLifecycleMiddleware() }
        factory { ReceivePushMiddleware(get()) }
        factory { MainNavMiddleware(get(), get()) }
        // The fourth get() resolves SchedulersProvider, which must be defined in another loaded
        // module.
        factory { MainStore(get(), get(), get(), get(), MainState()) }
    }

}
