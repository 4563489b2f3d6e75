/*
 * Wires the poll-results screen into the generic MVI Store. A fresh, stateless PollResultsReducer
 * computes state changes, and six injected middlewares, named for documents, the event, poll data,
 * navigation and general handling, sit alongside it. The caller supplies the starting state and
 * the scheduler provider, which are passed straight to the Store base class.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store

import ru.draroza.mvi.SchedulersProvider
import ru.draroza.mvi.entities.Store
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsCreateDocumentMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsDataMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsDownloadDocumentMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsEventMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.middleware.PollResultsNavMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

/**
 * Middlewares go in through setOf, which keeps insertion order, so the two document middlewares
 * come first; passing the same instance twice would keep only one copy. Each store creates its own
 * reducer instance, which is harmless because PollResultsReducer has no fields.
 */
class PollResultsStore(
    pollResultsDownloadDocumentMiddleware: PollResultsDownloadDocumentMiddleware,
    pollResultsCreateDocumentMiddleware: PollResultsCreateDocumentMiddleware,
    pollResultsEventMiddleware: PollResultsEventMiddleware,
    pollResultsDataMiddleware: PollResultsDataMiddleware,
    pollResultsNavMiddleware: PollResultsNavMiddleware,
    pollResultsMiddleware: PollResultsMiddleware,
    schedulersProvider: SchedulersProvider,
    initialState: PollResultsState,
) : Store<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>(
    schedulersProvider = schedulersProvider,
    reducer = PollResultsReducer(),
    middlewares = setOf(
        // documents
        pollResultsDownloadDocumentMiddleware,
        pollResultsCreateDocumentMiddleware,

        pollResultsEventMiddleware,
        pollResultsDataMiddleware,
        pollResultsNavMiddleware,
        pollResultsMiddleware,
    ),
    initialState = initialState,
)
