/*
 * Handles navigation side effects for the notifications screen: back presses, the event shortcut
 * and taps on notifications that carry a link. Each branch acts only through the navigation or
 * event consumer. Every stream ends in Observable.never(), so this middleware feeds no actions
 * back to the store. Item links are either ignored, resolved as in-app deep links by the
 * navigation link service, or handed to the view as external links.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.notifications.NavigationLinkType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState
import ru.draroza.screens.utils.navigationService.NavigationLinkService

class NotificationsNavMiddleware(
    private val navigationLinkService: NavigationLinkService
) : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {

    companion object {
        /**
         * Fixed event id used for every event-details navigation this middleware issues.
         */
        private const val DEG_EVENT_ID = 65885
    }

    override fun bind(
        states: Observable<NotificationsState>,
        actions: Observable<NotificationsAction>,
        events: Consumer<NotificationsEvent>,
        navigationCommands: Consumer<NotificationsNavigation>
    ): Observable<NotificationsAction> {
        return Observable.merge(
            actions
                .ofType(NotificationsAction.OnBackButtonClick::class.java)
                .doOnNext {
                    navigationCommands.accept(NotificationsNavigation.Back)
                },
            actions
                .ofType(NotificationsAction.OnNavigateToEventClick::class.java)
                .doOnNext {
                    navigationCommands.accept(NotificationsNavigation.NavToEventDetails(DEG_EVENT_ID))
                },
            actions
                .ofType(NotificationsAction.OnItemClick::class.java)
                .filter { it.notification.link != null }
                .map { it.notification.link }
                .switchMap {
                    when {
                        // Empty links and links containing the LOCATION link value produce no
                        // navigation and no event.
                        it.isEmpty() || it.contains(NavigationLinkType.LOCATION.value) ->
                            Observable.never()
                        // In-app deep links open a screen, anything else is opened as an external link
                        it.contains("er://") -> {
                            val screen = navigationLinkService.getScreenForNavigate(it)
                            // Resolved screens whose key contains "Dashboard" are not opened, so
                            // the tap is consumed without effect.
                            if (!screen.screenKey.contains("Dashboard")) {
                                navigationCommands.accept(NotificationsNavigation.NavTo(screen))
                            }
                            Observable.never()
                        }
                        else -> {
                            events.accept(NotificationsEvent.OpenLink(it))
                            Observable.never()
                        }
                    }
                }
        )
            .switchMap {
                // Flattening every handled action into never keeps the returned stream silent, so
                // nothing emitted here reaches the reducer.
                Observable.never()
            }
    }
}
