/*
 * Main activity store that wires the lifecycle reducer to three middlewares and a starting state.
 * The parent Store receives the schedulers, the reducer, the middleware set and the initial state.
 * setOf keeps the listed order, so iterating the set visits navigation, then push handling, then
 * lifecycle.
 */
package ru.draroza.erza.activity.store

import ru.draroza.erza.activity.store.middlewares.ActivityLifecycleMiddleware
import ru.draroza.erza.activity.store.middlewares.MainNavMiddleware
import ru.draroza.erza.activity.store.middlewares.ReceivePushMiddleware
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store

class MainStore(
    activityLifecycleMiddleware: ActivityLifecycleMiddleware,
    receivePushMiddleware: ReceivePushMiddleware,
    mainNavMiddleware: MainNavMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: MainState
) : Store<MainState, MainAction, MainEvent, MainNavigation>(
    schedulersProvider,
    MainReducer(),
    setOf(
        mainNavMiddleware,
        receivePushMiddleware,
        activityLifecycleMiddleware
    ),
    initialState
)
