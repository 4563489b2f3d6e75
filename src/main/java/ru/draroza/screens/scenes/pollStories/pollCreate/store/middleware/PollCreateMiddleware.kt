/*
 * Turns each add-question click into a navigation command carrying the current quiz flag, and
 * feeds no actions back to the store.
 */
package ru.draroza.screens.scenes.pollStories.pollCreate.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateAction
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateEvent
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateNavigation
import ru.draroza.screens.scenes.pollStories.pollCreate.store.state.PollCreateState

class PollCreateMiddleware : BaseMiddleware<PollCreateState, PollCreateAction, PollCreateEvent, PollCreateNavigation>() {

  @Suppress("MoveLambdaOutsideParentheses", "RemoveExplicitTypeArguments")
  public override fun bind(
    states: Observable<PollCreateState>,
    actions: Observable<PollCreateAction>,
    events: @JvmSuppressWildcards Consumer<PollCreateEvent>,
    navigationCommands: @JvmSuppressWildcards Consumer<PollCreateNavigation>
  ): Observable<PollCreateAction> {
    // withLatestFrom pairs each click with the most recent state and drops clicks that arrive
    // before any state has been emitted.
    return actions
      .ofType<PollCreateAction.OnAddQuestionClick>()
      .withLatestFrom(states)
      .switchMap { pair ->
        val createState = pair.second
        // Navigation is sent as a side effect, with isQuiz from the paired state and a null second
        // argument.
        navigationCommands.accept(
          PollCreateNavigation.NavToPollQuestionCreate(
            createState.isQuiz,
            null
          )
        )
        // This inner stream never emits or completes, so the middleware returns no actions; a
        // later click switches to a new one.
        Observable.never<PollCreateAction>()
      }
  }
}
