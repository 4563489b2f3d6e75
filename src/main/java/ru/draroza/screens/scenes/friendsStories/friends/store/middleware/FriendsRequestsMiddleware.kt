/*
 * Loads friend requests whenever an Init action arrives or the receiver's update trigger fires,
 * and turns the repository's loading, failure and success results into FetchFriendRequestsProcess
 * actions for the store. Each trigger is paired with the latest state, and a fetch starts only
 * when that state's id is 0. Because switchMap is used at both levels, a new trigger drops
 * whatever fetch is still in flight. A failure also pushes a ShowError event before the Failed
 * action is emitted.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom

import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.models.profile.FriendsData
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

class FriendsRequestsMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>() {

    override fun bind(
        states: Observable<FriendsState>,
        actions: Observable<FriendsAction>,
        events: Consumer<FriendsEvent>,
        navigationCommands: Consumer<FriendsNavigation>
    ): Observable<FriendsAction> {
        // withLatestFrom emits only after states has produced a value, so triggers arriving before
        // the first state are silently dropped.
        return Observable.merge(
            actions.ofType(FriendsAction.Init::class.java),
            receiver.updatedTrigger
        )
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                if (state.id == 0) {
                    repository
                        .fetchFriendRequests(
                            FriendRequestsRequest(1, 4, null, null, false)
                        )
                        .switchMap {
                            fetchFriendRequestsProcess(
                                source = it,
                                events = events
                            )
                        }
                } else {
                    // Switching to a stream that never emits still cancels any earlier fetch, so a
                    // non-zero id stops pending results from arriving.
                    Observable.never()
                }
            }
    }

    /**
     * Every ReactiveData value becomes exactly one action; only the Unavailable branch has a side
     * effect.
     */
    private fun fetchFriendRequestsProcess(
        source: ReactiveData<FriendsData>,
        events: Consumer<FriendsEvent>
    ): Observable<FriendsAction.FetchFriendRequestsProcess> {
        return when (source) {
            is ReactiveData.Loading -> Observable.just(FriendsAction.FetchFriendRequestsProcess.Loading)

            is ReactiveData.Unavailable -> {
                // The error event is sent synchronously here, so the screen receives it before the
                // Failed action reaches the store.
                events.accept(FriendsEvent.ShowError(source.error.message))
                Observable.just(FriendsAction.FetchFriendRequestsProcess.Failed)
            }

            is ReactiveData.Actual -> Observable.just(FriendsAction.FetchFriendRequestsProcess.Success(source.data))
        }
    }
}
