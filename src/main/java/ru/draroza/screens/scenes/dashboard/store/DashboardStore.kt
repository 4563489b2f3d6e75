/*
 * Builds the dashboard's store by handing the base Store the schedulers provider, a new reducer,
 * the four dashboard middlewares and the initial state. The class adds no members of its own; all
 * behaviour comes from the base Store and the parts passed to it.
 */
package ru.draroza.screens.scenes.dashboard.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardChatBadgeMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardCurrentUserMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardDeviceSendMiddleware
import ru.draroza.screens.scenes.dashboard.store.middleware.DashboardMiddleware
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

/**
 * Each store gets its own DashboardReducer; the reducer holds no fields, so stores share nothing
 * through it. The four middlewares are passed as one set.
 */
class DashboardStore(
    dashboardMiddleware: DashboardMiddleware,
    dashboardCurrentUserMiddleware: DashboardCurrentUserMiddleware,
    dashboardDeviceSendMiddleware: DashboardDeviceSendMiddleware,
    dashboardChatBadgeMiddleware: DashboardChatBadgeMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: DashboardState
) : Store<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>(
    schedulersProvider,
    DashboardReducer(),
    setOf(dashboardMiddleware, dashboardCurrentUserMiddleware, dashboardDeviceSendMiddleware, dashboardChatBadgeMiddleware),
    initialState
)
