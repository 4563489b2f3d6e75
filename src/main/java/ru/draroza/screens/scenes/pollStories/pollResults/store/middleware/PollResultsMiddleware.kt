/*
 * Turns each CurrentPoll action into a stream of result-progress actions. It pairs the action with
 * the latest state, requests quiz results for that state's eventId, and maps every ReactiveData
 * emission to Loading, Failed or Succeed. On failure it also pushes a ShowError event to the
 * events consumer.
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

class PollResultsMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {
    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> {
        // withLatestFrom drops any CurrentPoll emitted before the first state arrives. The outer
        // switchMap disposes the previous fetch when a new CurrentPoll comes in, so only the
        // latest request reports progress.
        return actions.ofType(PollResultsAction.CurrentPoll::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository.fetchQuizResults(state.eventId)
                    .switchMap {
                        // Each branch returns exactly one action, and the inner switchMap replaces
                        // it on the next repository emission.
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(PollResultsAction.ResultsProgress.Loading)

                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect while mapping, before
                                // the Failed action is emitted.
                                events.accept(PollResultsEvent.ShowError(it.error.message))

                                Observable.just(PollResultsAction.ResultsProgress.Failed)
                            }

                            is ReactiveData.Actual -> Observable.just(PollResultsAction.ResultsProgress.Succeed(it.data.answer))
                        }
                    }
            }
    }
}
