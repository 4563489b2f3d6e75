/*
 * Finishes a successful team leave on the user's side. When LeaveProgress.Succeed arrives from
 * TeamDetailsLeaveMiddleware, the cached current user is rebuilt with its profile's projectId set
 * to 0. That user is saved back to ProfileRepository and passed to ProfileReceiver, and the screen
 * navigates to the dashboard. No actions are emitted.
 */
package ru.draroza.screens.scenes.teamStories.teamDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.never
import io.reactivex.functions.Consumer
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsAction.LeaveProgress
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsEvent
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsNavigation.NavToDashboard
import ru.draroza.screens.scenes.teamStories.teamDetails.store.state.TeamDetailsState

class TeamDetailsUserMiddleware(
        private val repository: ProfileRepository,
        private val receiver: ProfileReceiver
) : BaseMiddleware<TeamDetailsState, TeamDetailsAction, TeamDetailsEvent, TeamDetailsNavigation>() {
    override fun bind(
            states: Observable<TeamDetailsState>,
            actions: Observable<TeamDetailsAction>,
            events: Consumer<TeamDetailsEvent>,
            navigationCommands: Consumer<TeamDetailsNavigation>
    ): Observable<out TeamDetailsAction> {
        return actions.ofType(LeaveProgress.Succeed::class.java)
                .switchMap {
                    // Drop the team from the cached profile once the user has left it
                    val user = repository.currentUser.copy(
                            profile = repository.currentUser.profile.copy(projectId = 0)
                    )
                    // The user is stored before onReceiveProfile is called, so code that reads
                    // repository.currentUser in response already sees the new projectId.
                    repository.currentUser = user
                    receiver.onReceiveProfile(user)
                    // Navigation comes last, after the profile has been saved and announced.
                    navigationCommands.accept(NavToDashboard)
                    // never() keeps the inner stream silent and open. A later Succeed replaces it
                    // through switchMap.
                    never<TeamDetailsAction>()
                }
    }
}
