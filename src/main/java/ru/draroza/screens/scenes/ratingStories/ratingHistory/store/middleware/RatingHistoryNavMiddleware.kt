/*
 * Handles the back button by sending a Back navigation command and never produces actions of its
 * own.
 */
package ru.draroza.screens.scenes.ratingStories.ratingHistory.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryAction
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryEvent
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryNavigation
import ru.draroza.screens.scenes.ratingStories.ratingHistory.store.state.RatingHistoryState

class RatingHistoryNavMiddleware : BaseMiddleware<RatingHistoryState, RatingHistoryAction, RatingHistoryEvent,
    RatingHistoryNavigation>()
{

    /**
     * Each OnBackButtonClick triggers the navigation inside switchMap, and ofType filters out
     * every other action.
     */
    override fun bind(
        states: Observable<RatingHistoryState>,
        actions: Observable<RatingHistoryAction>,
        events: Consumer<RatingHistoryEvent>,
        navigationCommands: Consumer<RatingHistoryNavigation>
    ): Observable<RatingHistoryAction> = actions.ofType<RatingHistoryAction.OnBackButtonClick>()
        .switchMap {
            navigationCommands.accept(RatingHistoryNavigation.Back)
            // never emits and never completes, so the returned stream carries no actions and the
            // navigation call is the only effect.
            Observable.never<RatingHistoryAction>()
        }
}
