/*
 * Loads the viewed profile's friends and reloads them whenever the friend data changes elsewhere.
 * Either a successful profile fetch or an emission from the receiver's updatedTrigger starts a
 * request built from the current state's id. Each ReactiveData result becomes a
 * FetchFriendsProcess action, and a failure also sends an error event to the screen.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicFriendsMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {
    /**
     * Both triggers are paired with the latest state, so each request uses the id held at that
     * moment. switchMap drops any request still in flight when a new trigger arrives, so only the
     * newest result reaches the reducer. The FriendsRequest arguments other than the id are fixed
     * here, so every reload sends the same remaining parameters.
     */
    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> = Observable
        .merge(
            actions.ofType<ProfilePublicAction.FetchProfileProcess.Success>(),
            receiver.updatedTrigger
        )
        .withLatestFrom(states)
        .switchMap { (_, state) ->
            repository
                .fetch(FriendsRequest(1, 5, state.id, null))
                .switchMap {
                    when(it){
                        is ReactiveData.Loading -> Observable
                            .just(ProfilePublicAction.FetchFriendsProcess.Loading)
                        is ReactiveData.Actual -> Observable
                            .just(ProfilePublicAction.FetchFriendsProcess.Success(it.data))
                        is ReactiveData.Unavailable -> {
                            events.accept(ProfilePublicEvent.ShowError(it.error.message))
                            Observable
                                .just(ProfilePublicAction.FetchFriendsProcess.Failed)
                        }
                    }
                }
        }

}
