/*
 * Holds the reports screen state: the event and report ids, plus an active state that defaults to
 * None.
 */
package ru.draroza.screens.scenes.reportStories.reports.store.state

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.entities.State

data class ReportsState(
    val eventId: Int,
    val reportId: Int,
    val active: ActiveState = ActiveState.None
) : State
