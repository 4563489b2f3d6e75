/*
 * Turns each answer the user picks on a notification into a push-confirmation request, and maps
 * the repository's reactive result back into progress actions. The bind method filters the action
 * stream for OnAnswerSelect, builds a request from the mailing id and the answer, and flattens the
 * repository stream. On success or failure it first pushes a one-off event to the events consumer,
 * then emits the matching progress action.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.push.PushConfirmBody
import ru.draroza.data.models.push.PushConfirmRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.push.PushRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

class NotificationsPushConfirmMiddleware(
    private val repository: PushRepository,
    private val errorMapper: ErrorMapper
) : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {

    override fun bind(
        states: Observable<NotificationsState>,
        actions: Observable<NotificationsAction>,
        events: Consumer<NotificationsEvent>,
        navigationCommands: Consumer<NotificationsNavigation>
    ): Observable<NotificationsAction> {
        // switchMap drops the request still in flight when a newer answer arrives, so only the
        // latest selection reports its result.
        return actions.ofType(NotificationsAction.OnAnswerSelect::class.java)
            .switchMap { action ->
                val mailingId = action.mailingId
                val confirmRequest = PushConfirmRequest(
                    body = PushConfirmBody(confirm = action.answer),
                    mailingId = mailingId
                )
                // The inner switchMap maps every emission of the repository stream, so one request
                // can yield Loading and then Succeed or Failed.
                repository.confirm(confirmRequest).switchMap {
                    when (it) {
                        is ReactiveData.Actual -> {
                            // Actual means a response arrived, but the HTTP status still decides
                            // the outcome, so a non-2xx reply goes to the error branch.
                            if (it.data.isSuccessful) {
                                events.accept(NotificationsEvent.ShowAnswerSuccessMessage)
                                Observable.just(NotificationsAction.PushConfirmProgress.Succeed)
                            } else {
                                val message =
                                    errorMapper.transform(it.data.code(), it.data.errorBody())
                                events.accept(NotificationsEvent.ShowError(message = message))
                                Observable.just(NotificationsAction.PushConfirmProgress.Failed)
                            }
                        }

                        is ReactiveData.Unavailable -> {
                            // Unavailable carries a throwable whose message is shown as it is,
                            // without passing through the error mapper.
                            events.accept(NotificationsEvent.ShowError(message = it.error.message))
                            Observable.just(NotificationsAction.PushConfirmProgress.Failed)
                        }

                        is ReactiveData.Loading -> {
                            Observable.just(NotificationsAction.PushConfirmProgress.Loading)
                        }
                    }
                }
            }
    }
}
