/*
 * Turns an answer click on a notification that has a mailing into a ShowNewInviteDialog event.
 * Clicks without a mailing are dropped, and no action is ever emitted back.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

class NotificationsDialogsMiddleware() : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {
    override fun bind(states: Observable<NotificationsState>, actions: Observable<NotificationsAction>, events: Consumer<NotificationsEvent>, navigationCommands: Consumer<NotificationsNavigation>): Observable<NotificationsAction> {
        return actions
                .ofType(NotificationsAction.OnAnswerClick::class.java)
                .filter { it.notification.mailing != null }
                .map { it.notification.mailing }
                .switchMap {
                    // The filter above already dropped null mailings, so the !! only asserts what
                    // map's nullable type hides.
                    events.accept(NotificationsEvent.ShowNewInviteDialog(it!!))
                    // Returning never keeps the inner stream open without output. The event is its
                    // only effect, and the next click switches to a fresh one.
                    Observable.never<NotificationsAction>()
                }
    }
}
