/*
 * Turns like clicks on similar events into a like request and feeds the outcome back to the store
 * as reaction-progress actions. bind picks OnLikeClick from the action stream, calls
 * repository.setLike with the clicked event's id, and maps each ReactiveData emission to an
 * EventReactionProgress action. A failure also sends a ShowError event, and a success tells the
 * receiver the resolved reaction before Succeed is emitted.
 */
package ru.draroza.screens.scenes.eventsStories.similarEvents.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsAction
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsEvent
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsNavigation
import ru.draroza.screens.scenes.eventsStories.similarEvents.store.state.SimilarEventsState

/**
 * Keeps no state of its own: the repository performs the request and the receiver is told the
 * final reaction.
 */
class SimilarEventsReactionsMiddleware(
    private val repository: EventsRepository,
    private val receiver: EventsReceiver,
) : BaseMiddleware<SimilarEventsState, SimilarEventsAction, SimilarEventsEvent, SimilarEventsNavigation>() {

    /**
     * Reads neither states nor navigationCommands; the returned stream holds only
     * EventReactionProgress actions.
     */
    override fun bind(
        states: Observable<SimilarEventsState>,
        actions: Observable<SimilarEventsAction>,
        events: Consumer<SimilarEventsEvent>,
        navigationCommands: Consumer<SimilarEventsNavigation>
    ): Observable<SimilarEventsAction> {
        // flatMap runs each click's request on its own, so every click's outcome reaches the
        // store.
        return actions.ofType(SimilarEventsAction.OnLikeClick::class.java).flatMap { action ->
            repository.setLike(action.event.id).switchMap { resource ->
                when (resource) {
                    is ReactiveData.Loading -> {
                        // Emitted for each Loading resource, so several can arrive before the
                        // final result.
                        Observable.just(SimilarEventsAction.EventReactionProgress.Loading)
                    }
                    is ReactiveData.Unavailable -> {
                        // The error goes out as a one-off event, apart from the Failed action
                        // below, so the message is shown once.
                        events.accept(SimilarEventsEvent.ShowError(resource.error.message))
                        Observable.just(SimilarEventsAction.EventReactionProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // Without a reaction in the response, derive it from the event's previous reaction
                        val reaction = resource.data.likes.reactionMe ?: when (action.event.likes?.reactionMe) {
                            // For example, an event whose previous reactionMe is NONE or DISLIKED
                            // becomes LIKED after a successful request with no reaction in the
                            // response.
                            ReactionType.NONE, ReactionType.DISLIKED -> ReactionType.LIKED
                            // A liked event toggles to NONE, as do a null likes or reactionMe
                            // and any other value.
                            ReactionType.LIKED -> ReactionType.NONE
                            else -> ReactionType.NONE
                        }
                        // Runs before Succeed is emitted, so the receiver holds the new reaction
                        // by the time the store reduces it.
                        receiver.updateEventReactionState(action.event.id, reaction)
                        Observable.just(
                            SimilarEventsAction.EventReactionProgress.Succeed(
                                action.event.id,
                                reaction
                            )
                        )
                    }
                }
            }
        }
    }
}
