/*
 * Turns like clicks on team events into reaction progress actions for the team screen store. Each
 * OnLikeEventClick starts a setLike request for the clicked event's id. Every ReactiveData value
 * that the request emits becomes an EventReactionProgress action: Loading, Failed after a
 * ShowError event, or Succeed with the event id and the resulting reaction. The receiver's
 * reaction update trigger is merged in and also yields Succeed actions, so reactions changed
 * elsewhere reach the same state. The states and navigation streams are not read.
 */
package ru.draroza.screens.scenes.teamStories.teamMy.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.events.ReactionType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.events.EventsReceiver
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyAction
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyEvent
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyNavigation
import ru.draroza.screens.scenes.teamStories.teamMy.store.state.TeamMyState

/**
 * The repository sends likes and the receiver supplies reaction updates pushed from outside. The
 * middleware keeps no state of its own.
 */
class TeamReactionMiddleware(
    private val repository: EventsRepository,
    private val receiver: EventsReceiver
) :
    BaseMiddleware<TeamMyState, TeamMyAction, TeamMyEvent, TeamMyNavigation>() {
    /**
     * flatMap keeps an in-flight like request when another click arrives, so every click is
     * reported.
     */
    override fun bind(
        states: Observable<TeamMyState>,
        actions: Observable<TeamMyAction>,
        events: Consumer<TeamMyEvent>,
        navigationCommands: Consumer<TeamMyNavigation>
    ): Observable<TeamMyAction> =
        Observable.merge(
            actions
                .ofType(TeamMyAction.OnLikeEventClick::class.java)
                .flatMap { action ->
                    repository.setLike(action.event.id).switchMap {
                        // Each emission of the request maps to exactly one action, which
                        // Observable.just emits before completing.
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(
                                TeamMyAction.EventReactionProgress.Loading
                            )
                            // Failure
                            is ReactiveData.Unavailable -> {
                                // The error text goes out as a one-off screen event, as a side
                                // effect that runs when the Unavailable value arrives and before
                                // Failed is emitted.
                                events.accept(
                                    TeamMyEvent.ShowError(it.error.message)
                                )
                                Observable.just(
                                    TeamMyAction.EventReactionProgress.Failed
                                )
                            }
                            // Success
                            is ReactiveData.Actual -> {
                                // If the response lacks reactionMe, the reaction is derived from
                                // the event's previous one: NONE or DISLIKED gives LIKED, LIKED
                                // gives NONE, unknown gives NONE.
                                Observable.just(
                                    TeamMyAction.EventReactionProgress.Succeed(
                                        action.event.id,
                                        it.data.likes.reactionMe ?: when (action.event.likes?.reactionMe) {
                                            ReactionType.NONE, ReactionType.DISLIKED -> ReactionType.LIKED
                                            ReactionType.LIKED -> ReactionType.NONE
                                            null -> ReactionType.NONE
                                        }
                                    )
                                )
                            }
                        }
                    }
                },
            receiver.eventReactionUpdatedTrigger
                .switchMap {
                    // The trigger's first component is converted with toInt and used as the event
                    // id, and the second is passed as the reaction. Outside updates therefore
                    // travel through the same Succeed action as local likes.
                    Observable.just(
                        TeamMyAction.EventReactionProgress.Succeed(
                            it.first.toInt(),
                            it.second
                        )
                    )
                }
        )

}
