/*
 * Handles back-button presses by sending a Back navigation command, without feeding any action
 * back into the store.
 */
package ru.draroza.screens.scenes.pollStories.pollResults.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsAction
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsEvent
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsNavigation
import ru.draroza.screens.scenes.pollStories.pollResults.store.state.PollResultsState

class PollResultsNavMiddleware : BaseMiddleware<PollResultsState, PollResultsAction, PollResultsEvent, PollResultsNavigation>() {
    override fun bind(
        states: Observable<PollResultsState>,
        actions: Observable<PollResultsAction>,
        events: Consumer<PollResultsEvent>,
        navigationCommands: Consumer<PollResultsNavigation>
    ): Observable<PollResultsAction> {
        return actions.ofType(PollResultsAction.OnBackButtonClick::class.java)
            .switchMap {
                // The command is sent synchronously inside switchMap, once for each click.
                navigationCommands.accept(PollResultsNavigation.Back)

                // never() emits nothing and never completes, so this middleware's output stream
                // carries no actions. The next click's switchMap disposes the previous idle
                // stream.
                Observable.never<PollResultsAction>()
            }
    }
}
