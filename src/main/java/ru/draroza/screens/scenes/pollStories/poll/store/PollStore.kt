/*
 * Builds the poll screen store by giving the shared Store base a schedulers provider, the caller's
 * initial state, a new PollReducer and three middlewares: answers, navigation and general poll.
 * The middlewares go in as one set built with setOf, which keeps insertion order.
 */
package ru.draroza.screens.scenes.pollStories.poll.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollAnswersMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.middleware.PollNavMiddleware
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

class PollStore(
    pollAnswersMiddleware: PollAnswersMiddleware,
    pollNavMiddleware: PollNavMiddleware,
    pollMiddleware: PollMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: PollState
) : Store<PollState, PollAction, PollEvent, PollNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = PollReducer(),
    middlewares = setOf(pollAnswersMiddleware, pollNavMiddleware, pollMiddleware),
    initialState = initialState
)
