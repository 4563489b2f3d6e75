/*
 * Rejects the incoming friend request of the profile on screen when the reject button is clicked,
 * and mirrors the call's progress as store actions. Each click takes the id from the most recent
 * state and passes it to the repository. Each emitted ReactiveData value maps to one
 * rejecting-process action. Loading gives Loading, Actual triggers a friends refresh and then
 * Success, and Unavailable pushes an error event and then Failed.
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

class ProfilePublicFriendRequestRejectingMiddleware(
    private val repository: FriendsRepository,
    internal val receiver: FriendsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        // A click before the first state is ignored by withLatestFrom. A repeated click switches
        // to a fresh repository call and discards results of the previous one.
        return actions.ofType(ProfilePublicAction.OnRejectFriendRequestClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository
                    .rejectFriendRequest(state.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ProfilePublicAction.FriendshipRequestRejectingProcess.Loading)
                            }
                            is ReactiveData.Actual -> {
                                // Asks the receiver to refresh friends, since rejecting changes
                                // the request lists held elsewhere, and then emits Success.
                                receiver.needUpdateFriends()
                                Observable.just(ProfilePublicAction.FriendshipRequestRejectingProcess.Success)
                            }
                            is ReactiveData.Unavailable -> {
                                // The error event bypasses the action stream. The store gets
                                // Failed, and the error text reaches the UI through events.
                                events.accept(ProfilePublicEvent.ShowError(it.error.message))
                                Observable.just(ProfilePublicAction.FriendshipRequestRejectingProcess.Failed)
                            }
                        }
                    }
            }
    }
}
