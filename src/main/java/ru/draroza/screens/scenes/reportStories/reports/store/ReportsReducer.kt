/*
 * Supplies the reducer that the reports store is built with.
 */
package ru.draroza.screens.scenes.reportStories.reports.store

import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsAction
import ru.draroza.screens.scenes.reportStories.reports.store.state.ReportsState

class ReportsReducer : Reducer<ReportsState, ReportsAction> {

    override fun reduce(action: ReportsAction, state: ReportsState): ReportsState {
        // Returns the same state instance for every action, including Init, so dispatching never
        // changes ReportsState.
        return state
    }
}
