/*
 * Turns accept clicks on join requests into accept calls on the team repository, and maps each
 * result into an AcceptRequestProgress action for the reducer. Each click is paired with the
 * current state, and the request is built from the clicked request id and the state's id. On
 * success the remaining cards are recomputed from the state that is current when the result
 * arrives. A failure also sends an error event to the view.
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

class TeamJoinRequestsAcceptMiddleware(private val repository: TeamsRepository) :
	BaseMiddleware<TeamJoinRequestsState, TeamJoinRequestsAction, TeamJoinRequestsEvent, TeamJoinRequestsNavigation>() {

	override fun bind(
		states: Observable<TeamJoinRequestsState>,
		actions: Observable<TeamJoinRequestsAction>,
		events: Consumer<TeamJoinRequestsEvent>,
		navigationCommands: Consumer<TeamJoinRequestsNavigation>
	): Observable<TeamJoinRequestsAction> {
		// withLatestFrom drops accept clicks that arrive before the first state. flatMap
		// keeps an unfinished accept running when another accept is clicked.
		return actions
			.ofType(TeamJoinRequestsAction.OnAcceptRequestClick::class.java)
			.withLatestFrom(states)
			.flatMap { (action, currentState) ->

				val requestModel = TeamJoinRequestManagementRequest(action.id, currentState.id)

				// Each repository result is paired with the newest state, not the state seen at
				// click time, so results from an earlier accept do not overwrite the list. A
				// result that arrives before states has emitted to this subscription is dropped.
				repository.acceptJoinRequest(requestModel).withLatestFrom(states).switchMap { (result, latest) ->
					when (result) {
						is ReactiveData.Actual -> {
							// The success action carries only Card items, minus the accepted one.
							// For example, cards with ids 5 and 7 and an accepted id 5 give a list
							// holding only card 7.
							Observable.just(
								TeamJoinRequestsAction.AcceptRequestProgress.Succeed(
									latest.items
										.filterIsInstance<TeamJoinRequestsItem.Card>()
										.filter { it.item.id != action.id }
								)
							)
						}

						is ReactiveData.Unavailable -> {
							// The error message goes to the view as a one-off event, and the
							// reducer gets Failed.
							events.accept(TeamJoinRequestsEvent.ShowError(result.error.message))
							Observable.just(TeamJoinRequestsAction.AcceptRequestProgress.Failed)
						}

						is ReactiveData.Loading -> {
							Observable.just(TeamJoinRequestsAction.AcceptRequestProgress.Loading)
						}
					}
				}
			}
	}
}
