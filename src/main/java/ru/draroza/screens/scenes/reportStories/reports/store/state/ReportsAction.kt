/*
 * Actions accepted by the reports store, where Init is the only one.
 */
package ru.draroza.screens.scenes.reportStories.reports.store.state

import ru.draroza.mvi.entities.Action

sealed class ReportsAction : Action {
    data object Init : ReportsAction()
}
