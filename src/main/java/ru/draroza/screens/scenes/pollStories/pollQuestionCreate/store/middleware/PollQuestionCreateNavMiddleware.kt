/*
 * Closes the question editor on a back click: each OnBackClick sends a Back navigation command and
 * adds no action to the returned stream. Unlike the other middleware, it reads no state, so a back
 * click is handled even before any state exists.
 */
package ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateAction
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateEvent
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollQuestionCreate.store.state.PollQuestionCreateState

class PollQuestionCreateNavMiddleware :
    BaseMiddleware<PollQuestionCreateState, PollQuestionCreateAction, PollQuestionCreateEvent, PollQuestionCreateNavigation>() {

    override fun bind(
        states: Observable<PollQuestionCreateState>,
        actions: Observable<PollQuestionCreateAction>,
        events: Consumer<PollQuestionCreateEvent>,
        navigationCommands: Consumer<PollQuestionCreateNavigation>
    ): Observable<PollQuestionCreateAction> {
        return actions
            .ofType(PollQuestionCreateAction.OnBackClick::class.java)
            .switchMap {
                navigationCommands.accept(PollQuestionCreateNavigation.Back)
                // switchMap drops this empty stream on the next back click, so each click yields
                // exactly one navigation command.
                Observable.never()
            }
    }
}
