/*
 * Turns click actions into navigation commands. A user click opens the public profile of the
 * clicked id. A rights-transfer click takes the team id from the latest state. No actions ever go
 * back to the store.
 */
package ru.draroza.screens.scenes.teamStories.teamMembers.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersAction
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersEvent
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersNavigation
import ru.draroza.screens.scenes.teamStories.teamMembers.store.state.TeamMembersState

class TeamMembersNavMiddleware : BaseMiddleware<TeamMembersState, TeamMembersAction, TeamMembersEvent, TeamMembersNavigation>() {

    override fun bind(
        states: Observable<TeamMembersState>,
        actions: Observable<TeamMembersAction>,
        events: Consumer<TeamMembersEvent>,
        navigationCommands: Consumer<TeamMembersNavigation>
    ): Observable<TeamMembersAction> {
        // Navigation happens only inside doOnNext. Mapping every item to Observable.never() keeps
        // the store subscribed to the clicks while emitting nothing, so navigation never changes
        // state. withLatestFrom ignores a transfer click that comes before the first state.
        return Observable.merge(
            actions
                .ofType(TeamMembersAction.OnUserClick::class.java)
                .doOnNext { action ->
                    navigationCommands.accept(TeamMembersNavigation.NavToProfilePublic(action.id))
                },
            actions
                .ofType(TeamMembersAction.OnTransferRightsClick::class.java)
                .withLatestFrom(states)
                .doOnNext { (_, state) ->
                    navigationCommands.accept(TeamMembersNavigation.NavToRightsTransfer(state.id))
                }
        )
            .switchMap { Observable.never() }
    }
}
