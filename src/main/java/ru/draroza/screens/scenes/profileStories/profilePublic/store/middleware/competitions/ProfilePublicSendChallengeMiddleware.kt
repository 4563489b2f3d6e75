/*
 * Sends a challenge to the viewed user when the send-challenge click action arrives, and turns the
 * repository response stream into competition-status actions. The click is paired with the latest
 * state to get the target user id. Because of switchMap, a new click drops the previous request's
 * stream. Loading and failure are mapped as in the status fetch, with the error message also
 * pushed as a ShowError event.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.competitions

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.competitions.CompetitionStatusType
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicSendChallengeMiddleware(
    private val repository: CompetitionsRepository,
    private val receiver : CompetitionsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<out ProfilePublicAction> {
        // Only the click action starts a request; the receiver is used here solely to request a
        // refresh.
        return with(
            actions.ofType(ProfilePublicAction.OnSendChallengeClick::class.java)
        ) {
            // The target id and the prior status both come from the state snapshot taken at click
            // time; clicks before any state has been emitted are dropped.
            withLatestFrom(states).switchMap { (_, state) ->
                repository.sendChallenge(state.id).switchMap {
                    when (it) {
                        is ReactiveData.Loading ->
                            just(ProfilePublicAction.CompetitionStatusProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(ProfilePublicEvent.ShowError(it.error.message))
                            just(ProfilePublicAction.CompetitionStatusProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // A successful response without a status does not update the status;
                            // FetchUserNameCase is dispatched instead.
                            if (it.data.status == null)
                                just(ProfilePublicAction.FetchUserNameCase)
                            else {
                                //чтобы обновился список запросов на дуэль
                                if (it.data.status?.status == CompetitionStatusType.SENT&&
                                    state.status?.status != CompetitionStatusType.SENT) {
                                    // The refresh runs only on a transition into SENT: prior
                                    // status null or any other type plus a SENT response triggers
                                    // it, while a SENT prior status plus a SENT response does not.
                                    receiver.needUpdateMyRequests()
                                }
                                // The status is non-null here because the null case was handled
                                // above.
                                just(ProfilePublicAction.CompetitionStatusProcess.Success(it.data.status))
                            }
                        }
                    }
                }
            }
        }
    }
}
