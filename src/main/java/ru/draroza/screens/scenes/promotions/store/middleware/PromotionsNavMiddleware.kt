/*
 * Reacts only to OnBackButtonClick actions and ignores all other actions. For each click it sends
 * a Back navigation command as a side effect and returns no action to the store.
 */
package ru.draroza.screens.scenes.promotions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.promotions.store.state.PromotionsAction
import ru.draroza.screens.scenes.promotions.store.state.PromotionsEvent
import ru.draroza.screens.scenes.promotions.store.state.PromotionsNavigation
import ru.draroza.screens.scenes.promotions.store.state.PromotionsState

class PromotionsNavMiddleware : BaseMiddleware<
    PromotionsState,
    PromotionsAction,
    PromotionsEvent,
    PromotionsNavigation,
    >() {

    override fun bind(
        states: Observable<PromotionsState>,
        actions: Observable<PromotionsAction>,
        events: Consumer<PromotionsEvent>,
        navigationCommands: Consumer<PromotionsNavigation>,
    ): Observable<PromotionsAction> {
        return actions
            // When Back Button Click action
            .ofType(PromotionsAction.OnBackButtonClick::class.java)
            .switchMap<PromotionsAction>  {
                // Send navigation command to go back
                navigationCommands.accept(PromotionsNavigation.Back)
                // never() keeps the inner stream open without emitting anything, and switchMap
                // disposes it on the next click. The explicit type argument on switchMap is there
                // because never() offers no element type to infer.
                Observable.never()
            }
    }
}
