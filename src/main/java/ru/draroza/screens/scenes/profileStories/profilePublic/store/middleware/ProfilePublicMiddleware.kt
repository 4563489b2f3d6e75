/*
 * Reloads the public profile when the screen starts or a friendship change succeeds, and turns
 * each repository result into a fetch action for the store. Each trigger is paired with the latest
 * state to get the profile id. Results become Loading, Failed or Success actions, and failures
 * also send an error event.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicMiddleware(private val repository: ProfileRepository) :
    BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        // Init and the three Success actions share one reload path, so deleting a friend or
        // sending or rejecting a request refreshes the shown profile.
        return Observable.merge(
            actions.ofType(ProfilePublicAction.Init::class.java),
            actions.ofType(ProfilePublicAction.FriendDeletionProcess.Success::class.java),
            actions.ofType(ProfilePublicAction.FriendshipRequestSendingProcess.Success::class.java),
            actions.ofType(ProfilePublicAction.FriendshipRequestRejectingProcess.Success::class.java)
        ).withLatestFrom(states).switchMap {
            val (_, currentState) = it

            repository.fetchUserById(currentState.id).switchMap { result ->
                when (result) {
                    is ReactiveData.Loading -> Observable.just(ProfilePublicAction.FetchProfileProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        // The error goes straight to the events consumer, outside the returned
                        // stream, before Failed is emitted.
                        events.accept(ProfilePublicEvent.ShowError(result.error.message))
                        Observable.just(ProfilePublicAction.FetchProfileProcess.Failed)
                    }
                    is ReactiveData.Actual -> {
                        // The cast widens the type so all three when branches yield
                        // Observable<ProfilePublicAction>.
                        Observable.just(ProfilePublicAction.FetchProfileProcess.Success(result.data).run { this as ProfilePublicAction })
                    }
                }
            }
        }
    }
}
