/*
 * Loads the event for the current event id when the screen sends Init. The Init action is paired
 * with the latest state, and the repository's loading, failure and success states are mapped to
 * EventProgress actions. A Succeed action is what triggers PollResultsDataMiddleware to load the
 * current poll, so this fetch runs first in the screen's data chain.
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

class PollResultsEventMiddleware(private val repository: EventsRepository) : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {

    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> =
        actions
            .ofType(PollResultsAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap {
                // it.second is the state at the time of Init; if Init arrives again, the outer
                // switchMap drops updates from the previous fetch.
                repository.fetchEvent(it.second.eventId).switchMap { result ->
                    when (result) {
                        is ReactiveData.Loading ->Observable.just(PollResultsAction.EventProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // The failure is shown to the user through an event, while the Failed
                            // action lets the store record that loading ended.
                            events.accept(PollResultsEvent.ShowError(result.error.message))
                            Observable.just(PollResultsAction.EventProgress.Failed)
                        }
                        is ReactiveData.Actual -> Observable.just(PollResultsAction.EventProgress.Succeed(result.data))
                    }
                }
            }
}
