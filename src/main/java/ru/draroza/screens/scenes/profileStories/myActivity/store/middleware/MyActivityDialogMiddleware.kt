/*
 * Shows the norm selection dialog when a ready list of activity limits or a finished limit fetch
 * arrives. Both action kinds are merged and paired with the latest state. The chosen list is
 * turned into strings and sent to the view through the events consumer, and no action is ever
 * returned to the store.
 */
package ru.draroza.screens.scenes.profileStories.myActivity.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityAction
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityEvent
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityNavigation
import ru.draroza.screens.scenes.profileStories.myActivity.store.state.MyActivityState

class MyActivityDialogMiddleware :
    BaseMiddleware<MyActivityState, MyActivityAction, MyActivityEvent, MyActivityNavigation>() {

    override fun bind(
        states: Observable<MyActivityState>,
        actions: Observable<MyActivityAction>,
        events: Consumer<MyActivityEvent>,
        navigationCommands: Consumer<MyActivityNavigation>
    ): Observable<MyActivityAction> {
        return Observable.merge(
            actions.ofType(MyActivityAction.FetchActivityLimitProcess.Success::class.java),
            actions.ofType(MyActivityAction.ActivityLimit::class.java)
        )
            .withLatestFrom(states)
            .map { (action, state) ->
                (if (action is MyActivityAction.ActivityLimit)
                    action.limits
                else
                    state.activityLimits)
                    .map { limit -> limit.toString() }
            }
            .switchMap { limits ->
                events.accept(MyActivityEvent.ShowSelectNormDialog(limits))

                // This inner stream never emits, so the middleware produces no actions, and
                // switchMap disposes it when the next list arrives.
                Observable.never()
            }
    }
}
