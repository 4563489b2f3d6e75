/*
 * Registers the screen's store and its middlewares with Koin as factories, so every resolution
 * creates new instances and no two stores share a middleware.
 */
package ru.draroza.screens.scenes.testContentStories.testContent.store

import org.koin.dsl.module
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentFinishMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.middleware.TestContentNavMiddleware
import ru.draroza.screens.scenes.testContentStories.testContent.store.state.TestContentState

object TestContentStoreModule {

    val module = module {

        // TestContentRepository and EventsReceiver are not declared here, so they must come from
        // another loaded module, and Koin throws when it cannot resolve one.
        factory { TestContentMiddleware(get<TestContentRepository>(), get<EventsReceiver>()) }
        factory { TestContentFinishMiddleware(get<TestContentRepository>()) }
        factory { TestContentNavMiddleware() }
        // The initial state comes in as a Koin parameter, so callers must pass a TestContentState
        // with parametersOf when they get the store. The middlewares are then resolved fresh for
        // this store.
        factory { (initialState: TestContentState) ->

            TestContentStore(
                testContentFinishMiddleware = get<TestContentFinishMiddleware>(),
                testContentNavMiddleware = get<TestContentNavMiddleware>(),
                testContentMiddleware = get<TestContentMiddleware>(),
                schedulersProvider = get<SchedulersProvider>(),
                initialState = initialState
            )
        }
    }
}
