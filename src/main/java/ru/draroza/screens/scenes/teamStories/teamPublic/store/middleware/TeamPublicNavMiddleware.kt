/*
 * Turns the screen's members and info clicks into navigation commands built from the newest state,
 * and feeds nothing back into the action stream. Each click type is paired with the latest state
 * in its own branch. The two branches are merged, and the commands go out through
 * navigationCommands as side effects.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicNavMiddleware : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {

    override fun bind(
            states: Observable<TeamPublicState>,
            actions: Observable<TeamPublicAction>,
            events: Consumer<TeamPublicEvent>,
            navigationCommands: Consumer<TeamPublicNavigation>): Observable<TeamPublicAction> {
        return Observable.merge(
                actions.ofType<TeamPublicAction.OnMembersClick>()
                        .withLatestFrom(states)
                        .doOnNext { (_, state) ->
                            navigationCommands.accept(TeamPublicNavigation.NavToTeamMembers(
                                    state.id, state.team?.isOwner == true))
                            },
                actions.ofType<TeamPublicAction.OnInfoClick>()
                        .withLatestFrom(states)
                        .doOnNext { (_, state) ->
                            navigationCommands.accept(TeamPublicNavigation.NavToTeamDetails(
                                    state.team?.id ?: 0))
                        }
        // Navigation is a side effect only; no actions are emitted
        ).switchMap { Observable.never<TeamPublicAction>() }
    }
}
