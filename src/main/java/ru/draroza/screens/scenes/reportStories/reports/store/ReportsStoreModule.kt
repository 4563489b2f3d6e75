/*
 * Registers Koin factories, so each request builds a new middleware and a new store.
 */
package ru.draroza.screens.scenes.reportStories.reports.store

import org.koin.dsl.module

import ru.draroza.screens.scenes.reportStories.reports.store.middleware.ReportsMiddleware
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

object ReportsStoreModule {
    val module = module {
        factory { ReportsMiddleware() }
        // Callers must pass the initial ReportsState as a parameter, and get() resolves the
        // middleware and the schedulers provider by type.
        factory { (state: ReportsState) ->
            ReportsStore(
                get(),
                get(),
                state
            )
        }
    }
}
