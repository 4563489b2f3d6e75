/*
 * Turns paging, tab-selection, user and push-confirmation actions into notification-loading
 * actions. Each trigger is paired with the latest state, and the state's selected tab and next
 * page form the repository request. Results come back as Loading, Failed or Succeed progress
 * actions. Because switchMap is used, a newer trigger drops the results of any request still
 * running.
 */
package ru.draroza.screens.scenes.notifications.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.notifications.NotificationsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.notifications.NotificationsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.notifications.store.models.NotificationType
import ru.draroza.screens.scenes.notifications.store.state.NotificationsAction
import ru.draroza.screens.scenes.notifications.store.state.NotificationsEvent
import ru.draroza.screens.scenes.notifications.store.state.NotificationsNavigation
import ru.draroza.screens.scenes.notifications.store.state.NotificationsState

class NotificationsMiddleware(
    private val repository: NotificationsRepository
) : BaseMiddleware<NotificationsState, NotificationsAction, NotificationsEvent, NotificationsNavigation>() {

    /**
     * withLatestFrom only emits after states has produced a value, so actions that arrive before
     * the first state are dropped. Only OnBottomReached can be discarded as a duplicate, and it is
     * compared against the previous trigger's state. Tab, user and push-confirmation actions
     * always start a fetch.
     */
    override fun bind(
        states: Observable<NotificationsState>,
        actions: Observable<NotificationsAction>,
        events: Consumer<NotificationsEvent>,
        navigationCommands: Consumer<NotificationsNavigation>
    ): Observable<NotificationsAction> =
        Observable.merge(
            actions.ofType(NotificationsAction.PushConfirmProgress.Succeed::class.java),
            actions.ofType(NotificationsAction.OnBottomReached::class.java),
            actions.ofType(NotificationsAction.OnTabSelected::class.java),
            actions.ofType(NotificationsAction.CurrentUser::class.java),
        )
            .withLatestFrom(states)
            // Skip a repeated bottom-reached request while the next page hasn't changed
            .distinctUntilChanged { (_, oldState), (newAction, newState) ->
                when (newAction) {
                    is NotificationsAction.OnBottomReached ->
                        oldState.nextPage == newState.nextPage

                    else -> false
                }
            }
            .switchMap { (_, state) ->
                val typeName = state.typeTabs
                    .first { it.isSelected }
                    .let {
                        // The selected tab's position is the key into NotificationType, and at
                        // least one tab must be selected or first throws. If the index maps to no
                        // type, the INFORMATIONAL title is used.
                        NotificationType.valueOf(state.typeTabs.indexOf(it))?.getTitle()
                            ?: NotificationType.INFORMATIONAL.getTitle()
                    }

                repository.fetchAll(
                    NotificationsRequest(
                        state.nextPage,
                        typeName
                    )
                ).switchMap { reactive ->
                    when (reactive) {
                        is ReactiveData.Loading ->
                            Observable.just(NotificationsAction.NotificationsProgress.Loading)

                        is ReactiveData.Unavailable -> {
                            // Errors reach the view as a one-off event rather than as an action.
                            // The Failed action that follows is what the store receives.
                            events.accept(NotificationsEvent.ShowError(reactive.error.message))
                            Observable.just(NotificationsAction.NotificationsProgress.Failed)
                        }

                        is ReactiveData.Actual ->
                            Observable.just(NotificationsAction.NotificationsProgress.Succeed(reactive.data))
                    }
                }
            }
}
