/*
 * Turns reject clicks into a reject request to the teams repository and maps each emission of that
 * request stream to a progress action for the store. Each click is paired with the state current
 * at click time, whose id becomes the team id of the request. Loading and failure become Loading
 * and Failed actions, and failure also sends an error event. Success yields Succeed with the
 * remaining cards, taken from the latest state.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.teams.TeamJoinRequestManagementRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.models.TeamJoinRequestsItem
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

class TeamJoinRequestsRejectMiddleware constructor(
   private val repository: TeamsRepository
) : BaseMiddleware<TeamJoinRequestsState,
    TeamJoinRequestsAction,
    TeamJoinRequestsEvent,
    TeamJoinRequestsNavigation>()
{

    override fun bind(
        states: Observable<TeamJoinRequestsState>,
        actions: Observable<TeamJoinRequestsAction>,
        events: Consumer<TeamJoinRequestsEvent>,
        navigationCommands: Consumer<TeamJoinRequestsNavigation>
    ): Observable<TeamJoinRequestsAction> {
        // Only clicks that arrive after states has emitted at least once pass withLatestFrom;
        // earlier clicks are dropped.
        val action = actions
            .ofType(TeamJoinRequestsAction.OnRejectRequestClick::class.java)
            .withLatestFrom(states) { click, state -> click to state }

        // Each reject click runs its own request stream, so every click's result reaches the store.
        return action.flatMap { (click, state) ->
            val reject = TeamJoinRequestManagementRequest(
                requestId = click.id,
                teamId = state.id
            )
            // Each emission of the reject stream is paired again with the newest state, so the
            // success branch works on the list as it is when the result arrives.
            repository.rejectJoinRequest(reject).withLatestFrom(states).switchMap { (data, latest) ->
                when (data) {
                    is ReactiveData.Loading -> {
                        val action = TeamJoinRequestsAction.RejectRequestProgress.Loading
                        Observable.just(action)
                    }
                    is ReactiveData.Unavailable -> {
                        // The error event is sent as a side effect while mapping, before the
                        // Failed action is emitted.
                        events.accept(TeamJoinRequestsEvent.ShowError(data.error.message))
                        val action = TeamJoinRequestsAction.RejectRequestProgress.Failed
                        Observable.just(action)
                    }
                    is ReactiveData.Actual -> {
                        // Keep only the cards, dropping the rejected request
                        val items = latest.items
                            .filterIsInstance<TeamJoinRequestsItem.Card>()
                            .filter { it.item.id != click.id }
                        // Items come from the latest state, so changes made to the state while the
                        // request ran are reflected here.
                        val action = TeamJoinRequestsAction.RejectRequestProgress.Succeed(items)
                        // For example, items [Shimmer, Card(id 5), Card(id 7)] with click id 7
                        // give Succeed([Card(id 5)]); Shimmer and Paging rows are never passed on.
                        Observable.just(action)
                    }
                }
            }
        }
    }

}
