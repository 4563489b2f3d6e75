/*
 * Maps back clicks and user clicks straight to navigation commands and adds no actions to the
 * store.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.merge
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

class CompetitionRequestsNavMiddleware: BaseMiddleware<CompetitionRequestsState, CompetitionRequestsAction,
        CompetitionRequestsEvent, CompetitionRequestsNavigation>() {

    /**
     * Commands are sent in doOnNext as each click passes. switchMap to never means the returned
     * stream emits no action and never completes, so clicks only drive these side effects.
     */
    override fun bind(
        states: Observable<CompetitionRequestsState>,
        actions: Observable<CompetitionRequestsAction>,
        events: Consumer<CompetitionRequestsEvent>,
        navigationCommands: Consumer<CompetitionRequestsNavigation>
    ): Observable<CompetitionRequestsAction> =
        merge(
             actions.ofType(CompetitionRequestsAction.OnBackButtonClick::class.java).doOnNext {
                 navigationCommands.accept(CompetitionRequestsNavigation.Back)
             },
            actions.ofType(CompetitionRequestsAction.OnUserClick::class.java).doOnNext {
                // The clicked item's id is passed unchanged to the public profile command.
                navigationCommands.accept(CompetitionRequestsNavigation.ProfilePublic(it.id))
            }
        ).switchMap { Observable.never() }

}
