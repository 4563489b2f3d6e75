/*
 * Fetches a declined form of the viewed user's first name once competition status arrives with no
 * status set. Only CompetitionStatusProcess.Success actions whose status is null pass through. The
 * latest state then supplies the user id for a ProfileNameCaseRequest. Repository results become
 * UserNameCaseProcess Loading, Failed or Success actions.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.profile.ProfileNameCaseRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicNameCaseMiddleware(private val repository: ProfileRepository) :
    BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        return actions.ofType(ProfilePublicAction.CompetitionStatusProcess.Success::class.java)
            .filter {
                // A non-null status stops the action here, so no name request is made for it.
                it.status == null
            }.withLatestFrom(states).switchMap {
                val (_, currentState) = it
                // Requests the user's name in the dative case
                val request = ProfileNameCaseRequest(
                    "dative",
                    currentState.id
                )

                repository.fetchUserNameCase(request).switchMap { result ->
                    when (result) {
                        is ReactiveData.Loading -> Observable.just(ProfilePublicAction.UserNameCaseProcess.Loading)
                        is ReactiveData.Unavailable -> {
                            // The error message reaches the view through events as a side effect,
                            // and then Failed is emitted.
                            events.accept(ProfilePublicEvent.ShowError(result.error.message))
                            Observable.just(ProfilePublicAction.UserNameCaseProcess.Failed)
                        }
                        is ReactiveData.Actual -> {
                            // Only profile.firstName of the response is kept, and the cast lets
                            // this branch match the other Observable<ProfilePublicAction>
                            // branches.
                            Observable.just(ProfilePublicAction.UserNameCaseProcess.Success(result.data.profile.firstName).run { this as ProfilePublicAction })
                        }
                    }
                }
            }
    }
}
