/*
 * Turns back and team clicks into navigation commands for the team search screen. Both handlers
 * send a TeamSearchNavigation to the navigationCommands consumer as a side effect and return
 * Observable.never. The merged stream therefore emits no actions and only keeps these
 * subscriptions alive while bound.
 */
package ru.draroza.screens.scenes.teamStories.teamSearch.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchAction
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchEvent
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchNavigation
import ru.draroza.screens.scenes.teamStories.teamSearch.store.state.TeamSearchState

class TeamSearchNavMiddleware() : BaseMiddleware<TeamSearchState, TeamSearchAction, TeamSearchEvent, TeamSearchNavigation>() {
    override fun bind(
        states: Observable<TeamSearchState>,
        actions: Observable<TeamSearchAction>,
        events: Consumer<TeamSearchEvent>,
        navigationCommands: Consumer<TeamSearchNavigation>
    ): Observable<TeamSearchAction> {

        val navBack = actions
            .ofType(TeamSearchAction.OnBackClick::class.java)
            .switchMap {
                navigationCommands.accept(TeamSearchNavigation.Back)
                // The inner stream never emits, and with switchMap a later back click simply
                // replaces it.
                Observable.never<TeamSearchAction>()
            }

        val navPublic = actions
            .ofType(TeamSearchAction.OnTeamClick::class.java)
            .switchMap { action ->
                navigationCommands.accept(
                    TeamSearchNavigation.NavToTeamPublic(action.id)
                )
                // Each team click sends NavToTeamPublic carrying that click's id and adds no
                // action.
                Observable.never<TeamSearchAction>()
            }

        return Observable.merge(
            navBack,
            navPublic
        )

    }
}
