/*
 * Turns like clicks into reaction-progress actions for the home store, and relays reaction changes
 * pushed by the events receiver as the same success action. Each click starts a repository setLike
 * call. Its Loading, Unavailable and Actual states become Loading, Failed (after a ShowError
 * event) and Succeed. The click stream and the receiver stream are merged into the single action
 * stream that bind returns.
 */
package ru.draroza.screens.scenes.home.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.home.store.state.HomeAction
import ru.draroza.screens.scenes.home.store.state.HomeAction.EventReactionProgress
import ru.draroza.screens.scenes.home.store.state.HomeEvent
import ru.draroza.screens.scenes.home.store.state.HomeNavigation
import ru.draroza.screens.scenes.home.store.state.HomeState

class EventReactionMiddleware(
    private val repository: EventsRepository,
    private val receiver: EventsReceiver
) : BaseMiddleware<HomeState, HomeAction, HomeEvent, HomeNavigation>() {

    override fun bind(
        states: Observable<HomeState>,
        actions: Observable<HomeAction>,
        events: Consumer<HomeEvent>,
        navigationCommands: Consumer<HomeNavigation>
    ): Observable<HomeAction> {
        // flatMap lets like requests for different events run side by side, so a second click does
        // not cancel the first request.
        return Observable.merge(
            actions.ofType(HomeAction.OnLikeEventClick::class.java).flatMap { action ->
                repository.setLike(action.event.id).switchMap { response ->
                    when (response) {
                        is ReactiveData.Loading -> Observable.just(EventReactionProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error is pushed as a one-off event through the consumer before
                            // Failed is emitted, so the message is shown even though the action
                            // carries no error.
                            events.accept(HomeEvent.ShowError(response.error.message))

                            Observable.just(EventReactionProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Used when the server does not report the resulting reaction
                            val defaultReaction = when (action.event.likes?.reactionMe) {
                                // The fallback flips the reaction held before the click: NONE or
                                // DISLIKED becomes LIKED, LIKED becomes NONE, and missing
                                // likes give NONE.
                                ReactionType.NONE, ReactionType.DISLIKED -> ReactionType.LIKED
                                ReactionType.LIKED -> ReactionType.NONE
                                else -> ReactionType.NONE
                            }

                            // A reaction sent by the server always wins; the fallback applies only
                            // when it is null, so an event that was LIKED before the click and
                            // gets null back ends as NONE.
                            val reactionMe = response.data.likes.reactionMe ?: defaultReaction

                            // The receiver branch below treats each pair as the event id and its
                            // new reaction, emitting the same Succeed action.
                            Observable.just(
                                EventReactionProgress.Succeed(
                                    eventId = action.event.id,
                                    reactionType = reactionMe
                                )
                            )
                        }
                    }
                }
            },
            receiver.eventReactionUpdatedTrigger.switchMap { data ->
                Observable.just(
                    EventReactionProgress.Succeed(
                        eventId = data.first,
                        reactionType = data.second
                    )
                )
            }
        )
    }
}
