/*
 * Turns Init actions and messenger triggers into badge events rather than state: each trigger
 * starts a fetch of the unread count, and each actual result goes straight to the events consumer.
 * The chain returns no actions, so the reducer never sees the count.
 */
package ru.draroza.screens.scenes.dashboard.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.messanger.MessengerReceiver
import ru.draroza.data.repositories.chats.ChatsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.dashboard.store.state.DashboardAction
import ru.draroza.screens.scenes.dashboard.store.state.DashboardEvent
import ru.draroza.screens.scenes.dashboard.store.state.DashboardNavigation
import ru.draroza.screens.scenes.dashboard.store.state.DashboardState

/**
 * Shows the unread-chats badge: fetches the count on Init and again whenever the messenger asks
 * for it. A failed fetch leaves the badge as it is.
 */
class DashboardChatBadgeMiddleware(
    private val repository: ChatsRepository,
    private val receiver: MessengerReceiver
) : BaseMiddleware<DashboardState, DashboardAction, DashboardEvent, DashboardNavigation>() {
    override fun bind(
        states: Observable<DashboardState>,
        actions: Observable<DashboardAction>,
        events: Consumer<DashboardEvent>,
        navigationCommands: Consumer<DashboardNavigation>
    ): Observable<DashboardAction> {
        // switchMap drops a fetch still running when a new trigger arrives, so only the latest
        // request can reach the badge.
        return Observable.merge(actions.ofType<DashboardAction.Init>(), receiver.newUnreadMessagesCountTrigger)
            .switchMap { repository.fetchUnreadMessagesCount() }
            .switchMap {
                // Only Actual data carries a count; any other ReactiveData state produces no
                // event.
                if (it is ReactiveData.Actual) {
                    val count = it.data.count
                    // A count of 3 shows the badge with 3; a count of 0 or below hides it.
                    events.accept(if (count > 0) DashboardEvent.ShowChatBadge(count) else DashboardEvent.HideChatBadge)
                }
                // The empty inner stream keeps the chain from emitting any action; the event sent
                // above is its only output.
                Observable.empty<DashboardAction>()
            }
    }
}
