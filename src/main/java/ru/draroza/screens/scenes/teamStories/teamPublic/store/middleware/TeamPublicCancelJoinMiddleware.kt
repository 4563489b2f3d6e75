/*
 * Handles a click on the cancel-join button by cancelling the current join request through the
 * teams repository. Each response is turned into a CancelJoinTeamProgress action for the store.
 * The click is paired with the latest screen state to read the request id, and the repository
 * stream is mapped to Loading, Failed or Succeed. A failure also pushes a ShowError event. On
 * success the cached user in the profile repository is rewritten without its join request and the
 * profile receiver is told, before Succeed is emitted.
 */
package ru.draroza.screens.scenes.teamStories.teamPublic.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.repositories.teams.TeamsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.CancelJoinTeamProgress
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicAction.OnCancelJoinButtonClick
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicEvent.ShowError
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicNavigation
import ru.draroza.screens.scenes.teamStories.teamPublic.store.state.TeamPublicState

class TeamPublicCancelJoinMiddleware(private val teamsRepository: TeamsRepository,
                                     private val profileRepository: ProfileRepository,
                                     private val receiver: ProfileReceiver) : BaseMiddleware<TeamPublicState, TeamPublicAction, TeamPublicEvent, TeamPublicNavigation>() {
    /**
     * withLatestFrom drops any click that arrives before the first state is emitted. switchMap
     * drops the previous cancel stream when a new click comes, so only the latest call's progress
     * reaches the store. The id is read from state.joinRequest, and 0 is sent when the state holds
     * no request.
     */
    override fun bind(states: Observable<TeamPublicState>,
                      actions: Observable<TeamPublicAction>,
                      events: Consumer<TeamPublicEvent>,
                      navigationCommands: Consumer<TeamPublicNavigation>): Observable<out TeamPublicAction> =
            actions
                    .ofType(OnCancelJoinButtonClick::class.java)
                    .withLatestFrom(states)
                    .switchMap { (_, state) ->
                        teamsRepository.cancelJoin(state.joinRequest?.id ?: 0)
                                .switchMap {
                                    when (it) {
                                        is ReactiveData.Loading ->
                                            just(CancelJoinTeamProgress.Loading)
                                        is ReactiveData.Unavailable -> {
                                            // The error goes to the events consumer as a side
                                            // event, in addition to the Failed action returned on
                                            // the next line.
                                            events.accept(ShowError(it.error.message))
                                            just(CancelJoinTeamProgress.Failed)
                                        }
                                        is ReactiveData.Actual -> {
                                            // updateUserData runs before Succeed is returned, so
                                            // the cache and the receiver already hold the profile
                                            // without a join request when the store gets the
                                            // action.
                                            updateUserData()
                                            just(CancelJoinTeamProgress.Succeed)
                                        }
                                    }
                                }
                    }

    // Drops the pending join request from the cached user and notifies listeners
    internal fun updateUserData() {
        val oldProfile = profileRepository.currentUser.profile
        // Only projectJoinRequest changes, and copy carries every other profile field over
        // unchanged.
        val profile = oldProfile.copy(projectJoinRequest = null)
        val user = profileRepository.currentUser.copy(profile = profile)

        // The repository field is replaced before the receiver is called, so code that reads
        // currentUser from the receiver callback sees the updated user.
        profileRepository.currentUser = user
        receiver.onReceiveProfile(user)
    }
}
