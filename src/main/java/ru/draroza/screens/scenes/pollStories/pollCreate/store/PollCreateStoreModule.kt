/*
 * Registers Koin factories, so each lookup builds a new middleware, or a new store seeded with a
 * caller-supplied state.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.pollStories.pollCreate.store.middleware.PollCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState

object PollCreateStoreModule {
  val module = module {
    factory { PollCreateMiddleware() }
    // The state must be given as a parameter at lookup; the other two arguments are resolved from
    // the graph.
    factory { (state: PollCreateState) ->
      PollCreateStore(
        get(),
        get(),
        state
      )
    }
  }
}
