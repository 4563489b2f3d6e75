/*
 * Loads pages of join requests, starting on an Init action and again on each bottom-reached
 * action. Each trigger is paired with the current state, and the repository fetch uses the state's
 * id and nextPage. Each value the fetch emits becomes a RequestsProgress action, and a failure
 * also sends an error event. switchMap drops the rest of an older fetch once a new trigger passes
 * the filter.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.teams.TeamJoinRequestsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction.RequestsProgress
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

class TeamJoinRequestsMiddleware(private val repository: TeamsRepository) :
	BaseMiddleware<TeamJoinRequestsState, TeamJoinRequestsAction, TeamJoinRequestsEvent, TeamJoinRequestsNavigation>() {

	override fun bind(
		states: Observable<TeamJoinRequestsState>,
		actions: Observable<TeamJoinRequestsAction>,
		events: Consumer<TeamJoinRequestsEvent>,
		navigationCommands: Consumer<TeamJoinRequestsNavigation>
	): Observable<TeamJoinRequestsAction> {
		val initialRefresh = actions.ofType(TeamJoinRequestsAction.Init::class.java)
		val nextPageRequired = actions
			.ofType(TeamJoinRequestsAction.OnBottomReached::class.java)

		return Observable.merge(initialRefresh, nextPageRequired)
			.withLatestFrom(states)
			.distinctUntilChanged { old, new ->
				when {
					// A bottom-reached action is dropped when nextPage equals the one in the
					// previous pair. For example, two scrolls to the bottom while nextPage is
					// still 2 start only one fetch. Init always passes, so a repeated Init
					// reloads.
					new.first is TeamJoinRequestsAction.OnBottomReached -> old.second.nextPage == new.second.nextPage
					else -> false // no distinct :)
				}
			}
			.switchMap { (_, currentState) ->
				val requestModel =
					TeamJoinRequestsRequest(currentState.id, page = currentState.nextPage)

				// Each emission of the fetch maps to exactly one progress action, so Loading, data
				// and failure all reach the reducer in the order the repository emits them.
				repository.fetchJoinRequests(requestModel).switchMap {
					when (it) {
						is ReactiveData.Actual -> {
							Observable.just(RequestsProgress.Succeed(it.data))
						}

						is ReactiveData.Unavailable -> {
							events.accept(TeamJoinRequestsEvent.ShowError(it.error.message))
							Observable.just(RequestsProgress.Failed)
						}

						is ReactiveData.Loading -> {
							Observable.just(RequestsProgress.Loading)
						}
					}
				}
			}
	}
}
