/*
 * Connects the reports store to the base MVI view model. It dispatches ReportsAction.Init once,
 * during construction.
 */
package ru.draroza.screens.scenes.reportStories.reports.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.reportStories.reports.store.ReportsStore
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsEvent
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsNavigation
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

class ReportsViewModel(
    store: ReportsStore,
    private val router: Router
) : BaseViewModel<ReportsState, ReportsAction, ReportsEvent, ReportsNavigation>(
    store = store
) {
    init {
        // Runs once per view model instance, so Init is not dispatched again when a fragment view
        // is recreated and reuses this view model.
        dispatch(ReportsAction.Init)
    }
}
