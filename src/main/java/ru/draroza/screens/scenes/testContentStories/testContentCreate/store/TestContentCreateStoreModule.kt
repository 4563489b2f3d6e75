/*
 * Registers Koin definitions for the create-screen store and its middlewares. Each is a factory,
 * so every lookup builds a new object.
 */
package ru.draroza.screens.scenes.testContentStories.testContentCreate.store

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.draroza.data.repositories.testContent.TestContentRepository
import ru.draroza.data.utils.fileConverter.FileConverter
import ru.draroza.mvi.SchedulersProvider
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateMediaMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.middleware.TestContentCreateNavMiddleware
import ru.draroza.screens.scenes.testContentStories.testContentCreate.store.state.TestContentCreateState

object TestContentCreateStoreModule {

    val module: Module = module {
        factory {
            TestContentCreateMediaMiddleware(get<Context>())
        }
        // The repository and the file converter must be defined in another loaded module, or
        // resolution fails when this factory runs.
        factory {
            TestContentCreateMiddleware(
                get<TestContentRepository>(),
                get<FileConverter>()
            )
        }
        factory {
            TestContentCreateNavMiddleware()
        }
        // Takes the initial state as a definition parameter, so callers must supply it, for
        // example with parametersOf, when resolving the store. The three middlewares come from the
        // factories above, so each store gets fresh instances.
        factory { (state: TestContentCreateState) ->
            TestContentCreateStore(
                get<TestContentCreateMediaMiddleware>(),
                get<TestContentCreateNavMiddleware>(),
                get<TestContentCreateMiddleware>(),
                get<SchedulersProvider>(),
                state
            )
        }
    }
}
