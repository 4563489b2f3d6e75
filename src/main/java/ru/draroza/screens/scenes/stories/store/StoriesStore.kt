/*
 * Assembles the stories store by giving the base store a reducer, three middlewares and a starting
 * state.
 */
package ru.draroza.screens.scenes.stories.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.stories.store.middleware.StoriesMiddleware
import ru.draroza.screens.scenes.stories.store.middleware.StoriesNavMiddleware
import ru.draroza.screens.scenes.stories.store.middleware.StoriesProcessMiddleware
import ru.draroza.screens.scenes.stories.store.state.StoriesAction
import ru.draroza.screens.scenes.stories.store.state.StoriesEvent
import ru.draroza.screens.scenes.stories.store.state.StoriesNavigation
import ru.draroza.screens.scenes.stories.store.state.StoriesState

/**
 * Each store creates its own StoriesReducer. The three middlewares are handed over as one set, and
 * the initial state comes from whoever creates the store.
 */
class StoriesStore(
    storiesMiddleware: StoriesMiddleware,
    storiesNavMiddleware: StoriesNavMiddleware,
    storiesProcessMiddleware: StoriesProcessMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: StoriesState,
) : Store<StoriesState, StoriesAction, StoriesEvent, StoriesNavigation>(
    schedulersProvider,
    StoriesReducer(),
    setOf(storiesMiddleware, storiesNavMiddleware, storiesProcessMiddleware),
    initialState
)
