/*
 * Builds the poll-creation store by passing the Store base class a scheduler provider, a reducer,
 * one middleware and an initial state, all sharing the PollCreateState and PollCreateAction types.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.pollStories.pollCreate.store.middleware.PollCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateEvent
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState

/**
 * Each store gets its own new PollCreateReducer, while the middleware instance comes from the
 * caller.
 */
class PollCreateStore(
  pollCreateMiddleware: PollCreateMiddleware,
  schedulersProvider: SchedulersProvider,
  initialState: PollCreateState
) : Store<PollCreateState, PollCreateAction, PollCreateEvent, PollCreateNavigation>(
  schedulersProvider,
  PollCreateReducer(),
  setOf(pollCreateMiddleware),
  initialState
)
