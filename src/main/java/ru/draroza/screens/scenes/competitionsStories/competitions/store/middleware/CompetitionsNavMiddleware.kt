/*
 * Turns five click actions from the competitions screen into navigation commands and feeds no
 * actions back into the store. Each branch filters the shared action stream by type and sends a
 * command to navigationCommands as a side effect. The merged stream is then switched to one that
 * never emits.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

class CompetitionsNavMiddleware (

    ) : BaseMiddleware<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>() {

    override fun bind(
        states: Observable<CompetitionsState>,
        actions: Observable<CompetitionsAction>,
        events: Consumer<CompetitionsEvent>,
        navigationCommands: Consumer<CompetitionsNavigation>
    ): Observable<CompetitionsAction> {
        // Merging keeps all five branches subscribed, so commands go out in the order the matching
        // actions arrive; switchMap to never means the returned observable emits no action and
        // does not complete while actions keep flowing.
        return Observable.mergeArray(
            actions
                .ofType(CompetitionsAction.OnBackButtonClick::class.java)
                .doOnNext {
                    navigationCommands.accept(CompetitionsNavigation.Back)
                },
            actions
                .ofType(CompetitionsAction.OnRequestsClick::class.java)
                .doOnNext {
                    navigationCommands.accept(CompetitionsNavigation.CompetitionRequests)
                },
            actions
                .ofType(CompetitionsAction.OnStartCompetitionButtonClick::class.java)
                .doOnNext {
                    navigationCommands.accept(CompetitionsNavigation.CompetitionSend)
                },
            actions
                .ofType(CompetitionsAction.OnUserClick::class.java)
                .doOnNext {
                    // The id from the clicked action is passed unchanged, so the profile command
                    // targets whichever user the action named; the activity branch below does the
                    // same.
                    navigationCommands.accept(CompetitionsNavigation.ProfilePublic(it.id))
                },
            actions
                .ofType(CompetitionsAction.OnActivityClick::class.java)
                .doOnNext {
                    navigationCommands.accept(CompetitionsNavigation.ProfileActivity(it.id))
                }
        ).switchMap { Observable.never<CompetitionsAction>() }
    }
}
