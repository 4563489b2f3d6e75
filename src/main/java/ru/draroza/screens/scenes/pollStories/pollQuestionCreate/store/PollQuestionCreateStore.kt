/*
 * Builds the poll question editor store by handing the reducer, six middlewares, the schedulers
 * provider and the starting state to the generic Store base class. The reducer is created here
 * rather than injected. The middlewares and initial state come from the caller, so the store's
 * behavior depends on those injected pieces plus the fixed reducer. All type parameters tie the
 * base class to this editor's state, action, event and navigation types.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.PollQuestionCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.PollQuestionCreateNavMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateDocumentCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateImageCreateMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateMediaDeleteMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware.media.PollQuestionCreateMediaMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

/**
 * Middlewares are passed with setOf, which keeps insertion order and drops any argument equal to
 * an earlier one. The base class therefore gets at most six entries, in the listed order, starting
 * with the document and image creation middlewares.
 */
class PollQuestionCreateStore(
    pollQuestionCreateDocumentCreateMiddleware: PollQuestionCreateDocumentCreateMiddleware,
    pollQuestionCreateImageCreateMiddleware: PollQuestionCreateImageCreateMiddleware,
    pollQuestionCreateMediaDeleteMiddleware: PollQuestionCreateMediaDeleteMiddleware,
    pollQuestionCreateMediaMiddleware: PollQuestionCreateMediaMiddleware,
    pollQuestionCreateNavMiddleware: PollQuestionCreateNavMiddleware,
    pollQuestionCreateMiddleware: PollQuestionCreateMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: PollQuestionCreateState
) : Store<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>(
    schedulersProvider,
    PollQuestionCreateReducer(),
    setOf(
        pollQuestionCreateDocumentCreateMiddleware,
        pollQuestionCreateImageCreateMiddleware,
        pollQuestionCreateMediaDeleteMiddleware,
        pollQuestionCreateMediaMiddleware,
        pollQuestionCreateNavMiddleware,
        pollQuestionCreateMiddleware
    ),
    initialState
)
