/*
 * Sends a friend request to the profile shown on screen when its send button is clicked, and feeds
 * the request's progress back into the store. The click is combined with the latest state so that
 * state.id picks the addressee. The repository result stream is switched into SendingProcess
 * actions: Loading, Success after a friends refresh signal, or Failed after an error event.
 */
package ru.draroza.screens.scenes.profileStories.profilePublic.store.middleware.friendship

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicAction
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicEvent
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicNavigation
import ru.draroza.screens.scenes.profileStories.profilePublic.store.state.ProfilePublicState

class ProfilePublicFriendRequestSendingMiddleware(
    private val repository: FriendsRepository,
    internal val receiver: FriendsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        // Only clicks arriving after the first state emission pass withLatestFrom. switchMap means
        // a second click abandons the first request's remaining updates.
        return actions.ofType(ProfilePublicAction.OnSendFriendRequestClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository
                    .sendFriendRequest(state.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ProfilePublicAction.FriendshipRequestSendingProcess.Loading)
                            }
                            is ReactiveData.Actual -> {
                                // Signals the receiver that friend data is stale before reporting
                                // Success, once per Actual value received.
                                receiver.needUpdateFriends()
                                Observable.just(ProfilePublicAction.FriendshipRequestSendingProcess.Success)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error is shown through the separate events consumer, while
                                // the store sees only Failed.
                                events.accept(ProfilePublicEvent.ShowError(it.error.message))
                                Observable.just(ProfilePublicAction.FriendshipRequestSendingProcess.Failed)
                            }
                        }
                    }
            }
    }
}
