/*
 * Turns each Init action into a CurrentUserId action carrying the id of the repository's current
 * user, and returns it so the store receives it as a new action. The states, events and navigation
 * inputs go unused.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

class CompetitionsUserMiddleware(
    private val repository: ProfileRepository
): BaseMiddleware<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>(){


    override fun bind(
        states: Observable<CompetitionsState>,
        actions: Observable<CompetitionsAction>,
        events: Consumer<CompetitionsEvent>,
        navigationCommands: Consumer<CompetitionsNavigation>
    ): Observable<CompetitionsAction> {
        // switchMap drops the previous inner stream when a new Init arrives, but because just
        // completes at once, each Init still yields exactly one CurrentUserId.
        return actions
            .ofType(CompetitionsAction.Init::class.java)
            .switchMap {
                // currentUser is read synchronously when each Init arrives, since just takes an
                // already computed value; a throw there ends the returned stream with an error.
                Observable.just(CompetitionsAction.CurrentUserId(repository.currentUser.id))
            }
    }
}
