/*
 * Forwards every push from pushReceiver.pushTrigger to the view as a ShowPush event, ignoring
 * states and actions entirely. Each push is switched into Observable.never, so this middleware
 * never contributes actions to the store.
 */
package ru.draroza.erza.activity.store.middlewares

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.receivers.push.PushReceiver
import ru.draroza.erza.activity.store.state.MainAction
import ru.draroza.erza.activity.store.state.MainEvent
import ru.draroza.erza.activity.store.state.MainNavigation
import ru.draroza.erza.activity.store.state.MainState
import ru.draroza.mvi.middleware.BaseMiddleware

class ReceivePushMiddleware(
    private val pushReceiver: PushReceiver
) : BaseMiddleware<MainState, MainAction, MainEvent, MainNavigation>() {

    override fun bind(
        states: Observable<MainState>,
        actions: Observable<MainAction>,
        events: Consumer<MainEvent>,
        navigationCommands: Consumer<MainNavigation>
    ): Observable<MainAction> =
        pushReceiver.pushTrigger
            .switchMap({
                // The triple's first, second and third parts are passed to ShowPush in that order.
                events.accept(MainEvent.ShowPush(it.first, it.second, it.third))
                Observable.never()
            })

}
