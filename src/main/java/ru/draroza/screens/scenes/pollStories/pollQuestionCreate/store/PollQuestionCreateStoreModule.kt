/*
 * Declares a Koin module that wires up the poll question creation store and its middlewares. Every
 * definition is a factory, so each request creates a new instance rather than sharing one. The
 * store definition takes its initial state as a parameter and resolves seven further dependencies
 * from the container.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store

import org.koin.dsl.module
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.PollQuestionCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.PollQuestionCreateNavMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateDocumentCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateImageCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateMediaDeleteMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateMediaMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

object PollQuestionCreateStoreModule {
  /**
   * Each get() is resolved by type when the instance is created, so a missing definition fails
   * only then, not when the module loads.
   */
  val module = module {
    // This middleware needs two resolved dependencies; the other middlewares need one each.
    factory { PollQuestionCreateImageCreateMiddleware(get(), get()) }
    factory { PollQuestionCreateDocumentCreateMiddleware(get()) }
    factory { PollQuestionCreateMediaDeleteMiddleware(get()) }
    factory { PollQuestionCreateMediaMiddleware(get()) }
    factory { PollQuestionCreateMiddleware(get()) }
    // This middleware has no constructor dependencies.
    factory { PollQuestionCreateNavMiddleware() }
    // The initial state is passed as the first parameter when the store is requested
    factory { (state: PollQuestionCreateState) ->
      PollQuestionCreateStore(
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        get(),
        state
      )
    }
  }
}
