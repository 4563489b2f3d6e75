/*
 * Assembles the reports screen store from a fresh ReportsReducer, the injected middleware and an
 * initial state, and hands them with the schedulers provider to the shared Store base class.
 */
package ru.draroza.screens.scenes.reportStories.reports.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.reportStories.reports.store.middleware.ReportsMiddleware
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsEvent
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsNavigation
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

class ReportsStore(
    reportsMiddleware: ReportsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: ReportsState
) : Store<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation>(
    schedulersProvider,
    ReportsReducer(),
    setOf(reportsMiddleware),
    initialState
)
