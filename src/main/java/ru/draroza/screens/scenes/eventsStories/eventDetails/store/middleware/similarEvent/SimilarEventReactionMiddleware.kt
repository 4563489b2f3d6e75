/*
 * Sends a like for the first similar event on each like click, and also mirrors reaction changes
 * for that event that arrive through the shared receiver. Each click is paired with the latest
 * state. The repository's Loading, Unavailable and Actual results become
 * SimilarEventReactionProgress actions, and a successful reaction is pushed to the receiver.
 * Receiver updates are checked against the current state and merged into the same output stream as
 * Succeed actions.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware.similarEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

/**
 * The receiver is both written to after a successful like and read for reaction updates.
 */
class SimilarEventReactionMiddleware(
    private val repository: EventsRepository,
    val receiver: EventsReceiver
) :
    BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<out EventDetailsAction> {
        val onEventReactionRequested =
            actions.ofType(EventDetailsAction.OnSimilarEventLikeClick::class.java)
        // switchMap drops the previous like request when a new click arrives. If the state has no
        // first similar event, the click yields Observable.never(), so no progress action is
        // emitted.
        val onReactionClickStarted = onEventReactionRequested
            .withLatestFrom(states)
            .switchMap { (action, state) ->
                state.similarEventsState.firstEvent?.let { event ->
                    repository.setLike(event.id).switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(EventDetailsAction.SimilarEventReactionProgress.Loading)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error message goes out as a side event before the Failed
                                // action is returned.
                                events.accept(EventDetailsEvent.ShowError(it.error.message))
                                Observable.just(EventDetailsAction.SimilarEventReactionProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // A missing own reaction is treated as NONE, so Succeed always
                                // carries a non-null value.
                                val reaction = it.data.likes.reactionMe
                                    ?: ReactionType.NONE
                                receiver.updateEventReactionState(event.id, reaction)
                                Observable.just(
                                    EventDetailsAction.SimilarEventReactionProgress.Succeed(
                                        reaction
                                    )
                                )
                            }
                        }
                    }
                } ?: Observable.never()
            }

        // Reaction changes made elsewhere for the shown similar event
        // are applied when they differ from the state
        val resultingReactionState = onReactionClickStarted
            .mergeWith(receiver.eventReactionUpdatedTrigger.withLatestFrom(states)
                .filter { (pair, state) ->
                    val localReaction = pair.second
                    val eventId = pair.first
                    val stateEvent = state.similarEventsState?.firstEvent
                    // Passes only updates for the shown first event whose reaction differs from
                    // the state's. For example, an update for event 5 with a reaction other than
                    // NONE, while first event 5 has reactionMe NONE, emits Succeed with that
                    // reaction; an update for event 7 is dropped.
                    stateEvent != null && eventId == stateEvent.id && localReaction != stateEvent.likes?.reactionMe
                }
                .map { (pair, _) -> pair.second }
                .switchMap { Observable.just(EventDetailsAction.SimilarEventReactionProgress.Succeed(it)) })

        return resultingReactionState
    }
}
