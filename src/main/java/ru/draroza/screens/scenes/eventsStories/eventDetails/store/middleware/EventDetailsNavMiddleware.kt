/*
 * Turns user clicks on the event details screen into navigation commands, sent as side effects
 * from one Rx chain. The bind method splits the action stream by type into separate branches and
 * merges them back together. Most branches pair each click with the latest screen state to pick
 * ids and event fields, then pass a command to the navigation consumer. The two poll branches
 * first serialize the event's poll with Gson into the preferences provider and only then navigate.
 * The merged stream never emits actions back to the store; it exists only to keep these branches
 * subscribed.
 */
package ru.draroza.screens.scenes.eventsStories.eventDetails.store.middleware

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.providers.preferences.PreferencesProvider
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsAction
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsEvent
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsNavigation
import ru.draroza.screens.scenes.eventsStories.eventDetails.store.state.EventDetailsState
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

/**
 * Keeps no state of its own between actions, so each command depends only on the click and the
 * latest state snapshot. The preferences provider is used only to store the current poll before
 * poll navigation. The similar-event click and similar-event join click share one branch, so both
 * lead to the same command.
 */
class EventDetailsNavMiddleware(
        private val preferences: PreferencesProvider
) : BaseMiddleware<EventDetailsState,EventDetailsAction,EventDetailsEvent,
        EventDetailsNavigation>() {
    /**
     * Nothing here runs until the returned observable is subscribed, because every branch acts in
     * doOnNext. Branches joined with withLatestFrom drop any click that arrives before states has
     * emitted once. The action button opens report creation only when event.isMember is true, so a
     * null event or a false flag swallows the click. The poll branches skip clicks when the event
     * or its poll is null. The test content branch returns early without sending a command when
     * the question is null. Otherwise the question number is the answer count plus one, so 2
     * answers gives question 3 and a null count gives question 1.
     */
    override fun bind(
            states: Observable<EventDetailsState>,
            actions: Observable<EventDetailsAction>,
            events: Consumer<EventDetailsEvent>,
            navigationCommands: Consumer<EventDetailsNavigation>): Observable<EventDetailsAction> =
            Observable
                    .mergeArray(
                            actions
                                    .ofType(EventDetailsAction.OnBackClick::class.java)
                                    .doOnNext { navigationCommands.accept(EventDetailsNavigation.Back) },
                            actions
                                    .ofType(EventDetailsAction.OnRatingClick::class.java)
                                    .doOnNext { navigationCommands.accept(EventDetailsNavigation.NavToUsersRating()) },
                            actions
                                    .ofType(EventDetailsAction.OnDownloadCoverClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (_, state) ->
                                        navigationCommands.accept(EventDetailsNavigation.NavToImageViewer(
                                                listOf(
                                                        MediaViewerItem.Image(
                                                                url = state.event?.cover?.image?.secureUrl ?: "",
                                                                isTarget = true
                                                        )
                                                )
                                        ))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnRelatedEventClick::class.java)
                                    .doOnNext { click ->
                                        navigationCommands.accept(EventDetailsNavigation
                                                .NavToEventDetails(id = click.item.item.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnActionButtonClick::class.java)
                                    .withLatestFrom(states)
                                    .filter { (_,state) -> state.event?.isMember == true }
                                    .doOnNext { (_,state) ->
                                        navigationCommands.accept(EventDetailsNavigation.NavToCreateReport(state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnPollButtonClick::class.java)
                                    .withLatestFrom(states)
                                    .map { (_, state) -> state.event?.poll to state }
                                    .filter {(poll,_) -> poll != null }
                                    .doOnNext {(poll,state) ->
                                        val json = Gson().toJson(poll)
                                        // The serialized poll is written before the navigation
                                        // command below is sent. The command itself carries only
                                        // the state id and not the poll. A new Gson instance is
                                        // created on every click, so the stored JSON is built from
                                        // the poll in the state current at that click.
                                        preferences.storeCurrentPoll(json)
                                        // state.id comes from the same state snapshot as the
                                        // stored poll, so the id and the stored JSON always match
                                        // for a given click.
                                        navigationCommands.accept(EventDetailsNavigation.NavToPoll(state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnPollResultsButtonClick::class.java)
                                    .withLatestFrom(states)
                                    .map { (_, state) -> state.event?.poll to state }
                                    .filter {(poll,_) -> poll != null }
                                    .doOnNext {(poll,state) ->
                                        val json = Gson().toJson(poll)
                                        // Follows the same store-then-navigate order as the poll
                                        // branch above. Each results click overwrites the stored
                                        // poll with the one from the latest state, even if nothing
                                        // changed since the last click.
                                        preferences.storeCurrentPoll(json)
                                        // Opens results for the same id the poll screen would get.
                                        // A click whose event or poll is null is filtered out
                                        // earlier and never reaches this line.
                                        navigationCommands.accept(EventDetailsNavigation.NavToPollResults(state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnReportEditClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (click, state) ->
                                        navigationCommands.accept(EventDetailsNavigation.NavToReportEdit(click.id, state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnMembersClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (_, state) ->
                                        navigationCommands.accept(EventDetailsNavigation.NavToUsersRating(state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnCreateTestContentClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (_, state) ->
                                        navigationCommands.accept(EventDetailsNavigation.NavToTestContentCreate(state.id))
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnSimilarEventsClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (_, state) ->
                                        navigationCommands.accept(EventDetailsNavigation
                                                .NavToSimilarEvents(
                                                        regionId = state.event?.regionId,
                                                        cityId = state.event?.cityId,
                                                        eventId = state.id
                                                )
                                        )
                                    },
                            Observable
                                    .merge(
                                            actions.ofType(EventDetailsAction.OnSimilarEventClick::class.java),
                                            actions.ofType(EventDetailsAction.OnSimilarEventJoinClick::class.java)
                                    )
                                    .withLatestFrom(states)
                                    .doOnNext { (_,state) ->
                                        navigationCommands.accept(EventDetailsNavigation
                                                .NavToEventDetails(
                                                        id = state.similarEventsState.firstEvent?.id ?: 0
                                                )
                                        )
                                    },
                            actions
                                    .ofType(EventDetailsAction.OnTestContentButtonClick::class.java)
                                    .withLatestFrom(states)
                                    .doOnNext { (_, state) ->
                                        navigationCommands.accept(EventDetailsNavigation
                                                .NavToTestContent(
                                                        eventId = state.id,
                                                        questionNumber = (state.event?.testingContentCountAnswers ?: 0) + 1,
                                                        question = state.event?.testingContentQuestion ?: return@doOnNext
                                                )
                                        )
                                    },
                            )
            // Navigation is done as a side effect; no actions are emitted
            .switchMap { Observable.never<EventDetailsAction>() }
}
