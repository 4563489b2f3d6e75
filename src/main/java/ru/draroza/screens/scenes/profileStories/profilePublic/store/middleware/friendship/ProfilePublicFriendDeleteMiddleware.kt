/*
 * Turns a click on the delete-friend button into a server call and reports its progress back to
 * the store as actions. The click is paired with the latest screen state, whose id names the
 * profile to remove. The repository stream's Loading, Actual and Unavailable values become
 * Loading, Success and Failed deletion actions. On Actual, the friends receiver is told to
 * refresh, and on Unavailable an error event is sent before Failed.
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

class ProfilePublicFriendDeleteMiddleware(
    private val repository: FriendsRepository,
    internal val receiver: FriendsReceiver
) : BaseMiddleware<ProfilePublicState, ProfilePublicAction, ProfilePublicEvent, ProfilePublicNavigation>() {

    override fun bind(
        states: Observable<ProfilePublicState>,
        actions: Observable<ProfilePublicAction>,
        events: Consumer<ProfilePublicEvent>,
        navigationCommands: Consumer<ProfilePublicNavigation>
    ): Observable<ProfilePublicAction> {
        // withLatestFrom drops any click that arrives before states has emitted. The outer
        // switchMap cancels an unfinished deletion when a new click comes in, so only the latest
        // request reports back.
        return actions.ofType(ProfilePublicAction.OnDeleteFriendClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository
                    .deleteFriend(state.id)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ProfilePublicAction.FriendDeletionProcess.Loading)
                            }
                            is ReactiveData.Actual -> {
                                // This side effect runs once for each Actual value the repository
                                // emits, just before the Success action.
                                receiver.needUpdateFriends()
                                Observable.just(ProfilePublicAction.FriendDeletionProcess.Success)
                            }
                            is ReactiveData.Unavailable -> {
                                // The message goes to the events consumer, not the returned
                                // stream, so the UI shows the error while the store only receives
                                // Failed.
                                events.accept(ProfilePublicEvent.ShowError(it.error.message))
                                Observable.just(ProfilePublicAction.FriendDeletionProcess.Failed)
                            }
                        }
                    }
            }
    }
}
