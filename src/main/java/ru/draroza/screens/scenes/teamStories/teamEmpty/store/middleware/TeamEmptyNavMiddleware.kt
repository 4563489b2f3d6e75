/*
 * Turns three click actions into navigation commands: team public page, team search and the full
 * ratings screen. Each click type gets its own stream, and the streams are merged into one. Every
 * handler pushes its command to navigationCommands as a side effect and returns no actions, so
 * this middleware never changes state.
 */
package ru.draroza.screens.scenes.teamStories.teamEmpty.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyAction
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyEvent
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyNavigation
import ru.draroza.screens.scenes.teamStories.teamEmpty.store.state.TeamEmptyState

class TeamEmptyNavMiddleware :
    BaseMiddleware<TeamEmptyState, TeamEmptyAction, TeamEmptyEvent, TeamEmptyNavigation>() {

    override fun bind(
        states: Observable<TeamEmptyState>,
        actions: Observable<TeamEmptyAction>,
        events: Consumer<TeamEmptyEvent>,
        navigationCommands: Consumer<TeamEmptyNavigation>
    ): Observable<out TeamEmptyAction> {
        // Each click type has its own switchMap stream, so one click type only replaces the
        // leftover inner stream of that same type and does not touch the others.
        return Observable.merge(
            actions
                .ofType<TeamEmptyAction.OnTeamClick>()
                .switchMap {
                    navigationCommands.accept(
                        TeamEmptyNavigation.NavToTeamPublic(it.id)
                    )
                    // Observable.never emits nothing and never completes, so the click feeds no
                    // action back into the store. The empty inner stream stays subscribed until
                    // the next click of the same type switches it out.
                    Observable.never()
                },
            actions
                .ofType<TeamEmptyAction.OnJoinTeamClick>()
                .switchMap {
                    navigationCommands.accept(
                        TeamEmptyNavigation.NavToTeamSearch
                    )
                    Observable.never()
                },
            actions
                .ofType<TeamEmptyAction.OnAllRatingClick>()
                .switchMap {
                    navigationCommands.accept(
                        TeamEmptyNavigation.NavToTeamRates
                    )
                    Observable.never()
                }
        )

    }
}
