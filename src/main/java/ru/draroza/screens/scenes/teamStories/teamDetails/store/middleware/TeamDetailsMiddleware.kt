/*
 * Handles the screen's own actions by merging three independent streams into one action stream for
 * the store. Init loads the team whose id is held in the current state and reports the load as
 * TeamProgress actions. The back and leave button clicks only cause side effects: a Back
 * navigation command or the leave confirmation dialog. Neither click emits an action.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Observable.never
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData.Actual
import ru.draroza.data.network.core.ReactiveData.Loading
import ru.draroza.data.network.core.ReactiveData.Unavailable
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.Init
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.OnBackButtonClick
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.OnLeaveButtonClick
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.TeamProgress
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent.ShowError
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent.ShowLeaveConfirmDialog
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation.Back
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsMiddleware(
        private val repository: TeamsRepository
) : BaseMiddleware<TeamDetailsState, TeamDetailsAction, TeamDetailsEvent, TeamDetailsNavigation>() {
    override fun bind(
            states: Observable<TeamDetailsState>,
            actions: Observable<TeamDetailsAction>,
            events: Consumer<TeamDetailsEvent>,
            navigationCommands: Consumer<TeamDetailsNavigation>
    ): Observable<out TeamDetailsAction> {
        return Observable.merge(
                actions
                        .ofType(Init::class.java)
                        .withLatestFrom(states)
                        .switchMap { (_, state) ->
                            repository.fetch(state.id)
                                    .switchMap {
                                        // Each status of the fetch stream becomes one TeamProgress
                                        // action. A later Init cancels the previous fetch through
                                        // the outer switchMap, and Succeed hands the fetched
                                        // project to the store.
                                        when (it) {
                                            is Actual -> just(TeamProgress.Succeed(it.data.project))
                                            is Unavailable -> {
                                                // The error text goes to the view as an event before
                                                // Failed is emitted.
                                                events.accept(ShowError(it.error.message))
                                                just(TeamProgress.Failed)
                                            }
                                            is Loading -> just(TeamProgress.Loading)
                                        }
                                    }
                        },
                actions
                        .ofType(OnBackButtonClick::class.java)
                        .switchMap {
                            // The command fires once per click. never() then emits nothing and
                            // never completes, and the next click's switchMap disposes it.
                            navigationCommands.accept(Back)
                            never<TeamDetailsAction>()
                        },
                actions
                        .ofType(OnLeaveButtonClick::class.java)
                        .switchMap {
                            // Only opens the dialog. Leaving starts when the confirm action
                            // reaches TeamDetailsLeaveMiddleware.
                            events.accept(ShowLeaveConfirmDialog)
                            never<TeamDetailsAction>()
                        }
        )
    }
}
