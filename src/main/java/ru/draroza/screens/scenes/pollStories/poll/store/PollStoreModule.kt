/*
 * Registers Koin factories, so every request builds new middlewares and a new store. The store's
 * dependencies come from the container, except its initial state, which the caller must pass as a
 * definition parameter.
 */
package ru.draroza.screens.scenes.pollStories.poll.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollAnswersMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollNavMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

object PollStoreModule {
    val module = module {
        factory<PollAnswersMiddleware> { PollAnswersMiddleware(get(), get()) }
        factory<PollNavMiddleware> { PollNavMiddleware() }
        factory<PollMiddleware> { PollMiddleware(get()) }
        factory<PollStore> { (initialState: PollState) ->
            PollStore(get(), get(), get(), get(), initialState)
        }
    }
}
