/*
 * Turns like clicks on the event details screen into a repository setLike call, and maps its
 * loading, failure and success items into reaction progress actions that go back to the store.
 * Each click is paired with the latest state to get the event id and the current reaction.
 * Failures also push an error event to the view.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsReactionMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> {

        // withLatestFrom drops clicks that arrive before any state, and switchMap disposes a
        // running setLike stream when a newer click comes, so only the latest click's results are
        // emitted.
        return actions
            .ofType(EventDetailsAction.OnLikeClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository.setLike(state.id).switchMap { data ->
                    when (data) {
                        is ReactiveData.Loading -> {
                            Observable.just(EventDetailsAction.ReactionProgress.Loading)
                        }
                        is ReactiveData.Unavailable -> {
                            // The error event goes out before Failed is emitted, so one failure
                            // produces both.
                            events.accept(EventDetailsEvent.ShowError(data.error.message))
                            Observable.just(EventDetailsAction.ReactionProgress.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Without a server-side reaction, toggle the current one
                            val reaction = data.data.likes.reactionMe ?: when (state.reactionType) {
                                // Example: with no server reaction, NONE or DISLIKED gives LIKED,
                                // and LIKED gives NONE.
                                ReactionType.NONE, ReactionType.DISLIKED -> ReactionType.LIKED
                                ReactionType.LIKED -> ReactionType.NONE
                            }
                            // A non-null server reaction always wins over the local toggle.
                            Observable.just(EventDetailsAction.ReactionProgress.Succeed(reaction))
                        }
                    }
                }
            }
    }
}
