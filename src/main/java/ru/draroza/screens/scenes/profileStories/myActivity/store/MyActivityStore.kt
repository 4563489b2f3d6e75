/*
 * Builds the activity screen's store by handing the generic Store a schedulers provider, a fresh
 * MyActivityReducer, the seven injected middlewares and the initial state. The class adds no
 * members of its own, so all behaviour comes from Store and the pieces passed to it.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityDialogMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityEmptyDiagramsMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityLimitMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityLimitSetMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityNavMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.middleware.MyActivityProfileMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

/**
 * Each middleware arrives as a constructor parameter only to be forwarded. setOf keeps them in the
 * listed order and would collapse a duplicate instance into one entry. A new reducer is created
 * per store, and since it holds no fields, any instance behaves the same.
 */
class MyActivityStore(
    myActivityEmptyDiagramsMiddleware: MyActivityEmptyDiagramsMiddleware,
    myActivityLimitSetMiddleware: MyActivityLimitSetMiddleware,
    myActivityProfileMiddleware: MyActivityProfileMiddleware,
    myActivityDialogMiddleware: MyActivityDialogMiddleware,
    myActivityLimitMiddleware: MyActivityLimitMiddleware,
    myActivityNavMiddleware: MyActivityNavMiddleware,
    myActivityMiddleware: MyActivityMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: MyActivityState
) : Store<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>(
    schedulersProvider,
    MyActivityReducer(), setOf(
        myActivityEmptyDiagramsMiddleware,
        myActivityLimitSetMiddleware,
        myActivityProfileMiddleware,
        myActivityDialogMiddleware,
        myActivityLimitMiddleware,
        myActivityNavMiddleware,
        myActivityMiddleware
    ), initialState
)
