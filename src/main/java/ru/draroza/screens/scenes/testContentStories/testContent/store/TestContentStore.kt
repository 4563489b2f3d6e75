/*
 * Builds the screen's store by handing a new TestContentReducer, the three middlewares and the
 * starting state to the generic Store base class.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentFinishMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentNavMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentAction
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentEvent
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentNavigation
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

/**
 * The middlewares arrive as constructor parameters so that the DI module supplies them, and setOf
 * keeps the listed order when the set is iterated. Each store gets its own reducer instance, which
 * holds no fields of its own.
 */
class TestContentStore(
    testContentFinishMiddleware: TestContentFinishMiddleware,
    testContentNavMiddleware: TestContentNavMiddleware,
    testContentMiddleware: TestContentMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: TestContentState
) : Store<TestContentState, TestContentAction, TestContentEvent, TestContentNavigation>(
    schedulersProvider, TestContentReducer(), setOf(
        testContentFinishMiddleware,
        testContentNavMiddleware,
        testContentMiddleware
    ), initialState
)
