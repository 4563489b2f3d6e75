/*
 * Handles a click on the join button by sending a join request for the team shown on screen, and
 * turns each response into a JoinTeamProgress action. The click is paired with the latest state to
 * get the team id. The repository stream is then mapped to Loading, to Failed with a ShowError
 * event, or to Succeed. On success the projectJoinRequest from the returned data is written into
 * the cached user in the profile repository and passed to the profile receiver. The same request
 * is carried in the Succeed action for the store.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.profile.TeamJoinRequest
import ru.draroza.data.models.profile.Profile
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.JoinTeamProgress
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.OnJoinButtonClick
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent.ShowError
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicJoinMiddleware(private val teamsRepository: TeamsRepository,
                               private val profileRepository: ProfileRepository,
                               private val receiver: ProfileReceiver)
    : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {
    /**
     * withLatestFrom drops clicks made before the first state arrives. switchMap abandons the
     * previous join stream on a new click, so only the latest call reports progress.
     */
    override fun bind(states: Observable<TeamPublicState>,
                      actions: Observable<TeamPublicAction>,
                      events: Consumer<TeamPublicEvent>,
                      navigationCommands: Consumer<TeamPublicNavigation>)
            : Observable<out TeamPublicAction> =
            actions
                    .ofType(OnJoinButtonClick::class.java)
                    .withLatestFrom(states)
                    .switchMap { (_, state) ->
                        teamsRepository.join(state.id)
                                .switchMap {
                                    when (it) {
                                        is ReactiveData.Loading ->
                                            just(JoinTeamProgress.Loading)

                                        is ReactiveData.Unavailable -> {
                                            // The error is sent to the events consumer as a side
                                            // event, in addition to the Failed action returned on
                                            // the next line.
                                            events.accept(ShowError(it.error.message))
                                            just(JoinTeamProgress.Failed)
                                        }

                                        is ReactiveData.Actual -> {
                                            // The returned request is passed on unchanged, null
                                            // included, since updateUserData takes a nullable
                                            // request. The cache is updated before Succeed is
                                            // emitted, so the cached user already holds the
                                            // request when the store handles the action.
                                            it.data.projectJoinRequest.let { request ->
                                                updateUserData(request)
                                                just(JoinTeamProgress.Succeed(request))
                                            }
                                        }
                                    }
                                }
                    }

    // Stores the new join request in the cached user and notifies listeners
    internal fun updateUserData(request: TeamJoinRequest?) {
        // Only projectJoinRequest is replaced, so any earlier request in the cached profile is
        // overwritten, and all other profile fields are kept by copy.
        val profile: Profile = profileRepository.currentUser.profile.copy(projectJoinRequest = request)
        val user = profileRepository.currentUser.copy(profile = profile)

        // The repository is updated before the receiver is notified, so code that reads
        // currentUser from that callback gets the new join request.
        profileRepository.currentUser = user
        receiver.onReceiveProfile(user)
    }
}
