/*
 * After each successful event load, fetches the users tied to the event in the latest state and
 * turns the result into a RatingProgress action holding up to four avatar strings. It sends a
 * ShowError event on failure. Its only trigger is EventDetailsMiddleware's EventProgress.Succeed,
 * so every event refresh also refreshes this list.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.ratings.RatingUsersRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.rating.RatingsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState

class EventDetailsRatingMiddleware(
    private val repository: RatingsRepository
) : BaseMiddleware<EventDetailsState, EventDetailsAction, EventDetailsEvent, EventDetailsNavigation>() {

    /**
     * The id comes from the latest state, not from the Succeed action's event data. switchMap
     * stops listening to an earlier fetch once another refresh arrives.
     */
    override fun bind(
        states: Observable<EventDetailsState>,
        actions: Observable<EventDetailsAction>,
        events: Consumer<EventDetailsEvent>,
        navigationCommands: Consumer<EventDetailsNavigation>
    ): Observable<EventDetailsAction> = actions
        .ofType<EventDetailsAction.EventProgress.Succeed>()
        .withLatestFrom(states)
        .switchMap {
            val id = it.second.id
            // The request passes 1 first and the event id eighth, leaving every other field null.
            repository.fetchUsers(
                request = RatingUsersRequest(
                    1, null, null, null, null, null, null, id, null,
                    null, null, null, null, null, null, null, null, null
                )
            ).switchMap { data ->
                when (data) {
                    is ReactiveData.Loading -> {
                        Observable.just(EventDetailsAction.RatingProgress.Loading)
                    }
                    is ReactiveData.Unavailable -> {
                        // The error message is sent as a side event before Failed is emitted.
                        events.accept(EventDetailsEvent.ShowError(data.error.message))
                        Observable.just(EventDetailsAction.RatingProgress.Failed)
                    }
                    is ReactiveData.Actual -> {
                        Observable.just(
                            EventDetailsAction.RatingProgress.Succeed(
                                items = data.data.data.map { it.profile.avatar ?: "" }.take(4)
                            )
                        )
                    }
                }
            }
        }
}
