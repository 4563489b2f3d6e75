/*
 * Answers each Init action with one CurrentUser action carrying the profile repository's
 * currentUser value. The states, events and navigation streams are not used.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

class NotificationsCurrentUserMiddleware(private val repository: ProfileRepository) : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {
    /**
     * Each Init maps to a single-item stream that completes at once. Switching to a newer Init
     * therefore never cuts off an earlier result. The only effect is one CurrentUser per Init.
     */
    override fun bind(states: Observable<NotificationsState>, actions: Observable<NotificationsAction>, events: Consumer<NotificationsEvent>, navigationCommands: Consumer<NotificationsNavigation>): Observable<NotificationsAction> {
        // currentUser is read inside the switchMap lambda, on whichever thread delivers Init. A
        // repeated Init starts a fresh read.
        return actions
                .ofType(NotificationsAction.Init::class.java)
                .switchMap { Observable.just(NotificationsAction.CurrentUser(repository.currentUser)) }
    }

}
