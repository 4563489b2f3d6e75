/*
 * Turns back clicks and user clicks into navigation commands as side effects, and feeds no actions
 * back into the store.
 */
package ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsAction
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsEvent
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsNavigation
import ru.draroza.screens.scenes.teamStories.teamJoinRequests.store.state.TeamJoinRequestsState

class TeamJoinRequestsNavMiddleware :
	BaseMiddleware<TeamJoinRequestsState, TeamJoinRequestsAction, TeamJoinRequestsEvent, TeamJoinRequestsNavigation>() {

	override fun bind(
		states: Observable<TeamJoinRequestsState>,
		actions: Observable<TeamJoinRequestsAction>,
		events: Consumer<TeamJoinRequestsEvent>,
		navigationCommands: Consumer<TeamJoinRequestsNavigation>
	): Observable<TeamJoinRequestsAction> {
		val backClick =
			actions.ofType(TeamJoinRequestsAction.OnBackClick::class.java).doOnNext {
				navigationCommands.accept(TeamJoinRequestsNavigation.Back)
			}

		val userClick =
			actions.ofType(TeamJoinRequestsAction.OnUserClick::class.java).doOnNext {
				// The public profile route carries the id of the clicked user.
				navigationCommands.accept(TeamJoinRequestsNavigation.NavToProfilePublic(it.id))
			}

		// The clicks matter only through the doOnNext side effects above. Mapping each click to
		// never() means the returned stream emits no actions.
		return Observable.merge(backClick, userClick).switchMap { Observable.never() }
	}
}
