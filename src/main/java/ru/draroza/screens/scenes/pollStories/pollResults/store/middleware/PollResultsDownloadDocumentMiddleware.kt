/*
 * Downloads the poll-results document for the current event when the download button is clicked.
 * The click is paired with the latest state to get the event id, and the repository's loading
 * states are turned into DocumentResultsProgress actions. A Succeed action carries the response
 * data to PollResultsCreateDocumentMiddleware, which writes it to disk. A click that arrives
 * before any state has been emitted is dropped by withLatestFrom.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsDownloadDocumentMiddleware(private val repository: EventsRepository) : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {

    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> =
        actions
            .ofType(PollResultsAction.OnDownloadResultsButtonClick::class.java)
            .withLatestFrom(states)
            .switchMap {
                // it.second is the state captured at click time; the outer switchMap drops updates
                // from an earlier request as soon as a new click arrives.
                repository.fetchQuizDocumentResults(it.second.eventId).switchMap { result ->
                    when (result) {
                        is ReactiveData.Loading -> Observable.just(PollResultsAction.DocumentResultsProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error message goes to the screen as an event, and the Failed
                            // action then records the outcome in the store.
                            events.accept(PollResultsEvent.ShowError(result.error.message))
                            Observable.just(PollResultsAction.DocumentResultsProgress.Failed)
                        }
                        is ReactiveData.Actual -> Observable.just(PollResultsAction.DocumentResultsProgress.Succeed(result.data))
                    }
                }
            }
}
