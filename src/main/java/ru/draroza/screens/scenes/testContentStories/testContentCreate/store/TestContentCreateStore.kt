/*
 * Builds the create-screen store by handing the shared Store base a new TestContentCreateReducer,
 * the three middlewares and the given initial state, with the schedulers provider passed through.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateMediaMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateNavMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateAction
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateEvent
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateNavigation
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

/**
 * The middlewares go into a setOf, which keeps insertion order and would drop a duplicate; as
 * three different classes, all of them are kept. Each store gets its own reducer instance.
 */
class TestContentCreateStore(
    testContentCreateMediaMiddleware: TestContentCreateMediaMiddleware,
    testContentCreateNavMiddleware: TestContentCreateNavMiddleware,
    testContentCreateMiddleware: TestContentCreateMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TestContentCreateState
) : Store<TestContentCreateState, TestContentCreateAction, TestContentCreateEvent, TestContentCreateNavigation>(
    schedulersProvider,
    TestContentCreateReducer(),
    setOf(
        testContentCreateMediaMiddleware,
        testContentCreateNavMiddleware,
        testContentCreateMiddleware
    ),
    initialState
)
