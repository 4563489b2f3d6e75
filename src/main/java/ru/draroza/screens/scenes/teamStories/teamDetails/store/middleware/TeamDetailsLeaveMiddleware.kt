/*
 * Turns a confirmed leave request into progress actions. Each OnLeaveConfirm starts
 * repository.leave(), and every status that stream reports is mapped to one LeaveProgress action,
 * which is fed back into the store. A failure also sends a ShowError event to the view.
 * TeamDetailsUserMiddleware listens for the Succeed action produced here.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData.Actual
import ru.draroza.data.network.core.ReactiveData.Loading
import ru.draroza.data.network.core.ReactiveData.Unavailable
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.OnLeaveConfirm
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent.ShowError
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsLeaveMiddleware(
        private val repository: TeamsRepository
) : BaseMiddleware<TeamDetailsState, TeamDetailsAction, TeamDetailsEvent, TeamDetailsNavigation>() {
    override fun bind(
            states: Observable<TeamDetailsState>,
            actions: Observable<TeamDetailsAction>,
            events: Consumer<TeamDetailsEvent>,
            navigationCommands: Consumer<TeamDetailsNavigation>
    ): Observable<out TeamDetailsAction> {
        // Because of switchMap, a second OnLeaveConfirm disposes the running leave() subscription,
        // so only the newest request keeps producing actions. The states and navigation parameters
        // are not used.
        return actions.ofType(OnLeaveConfirm::class.java)
                .switchMap {
                    repository.leave()
                            .switchMap { source ->
                                when (source) {
                                    is Unavailable -> {
                                        // The message is sent as a side effect before Failed is
                                        // returned, so the view gets it even though the action
                                        // itself carries no error.
                                        events.accept(ShowError(source.error.message))
                                        just(TeamDetailsAction.LeaveProgress.Failed)
                                    }

                                    is Actual -> {
                                        // Success carries no data. The profile update and
                                        // navigation happen in TeamDetailsUserMiddleware, which
                                        // reacts to this action.
                                        just(TeamDetailsAction.LeaveProgress.Succeed)
                                    }

                                    is Loading -> {
                                        // Reported while the request is in flight, so the state
                                        // can show progress before Succeed or Failed arrives.
                                        just(TeamDetailsAction.LeaveProgress.Loading)
                                    }
                                }
                            }
                }
    }
}
