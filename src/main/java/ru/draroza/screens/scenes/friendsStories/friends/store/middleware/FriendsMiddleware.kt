/*
 * Loads a page of friends when the screen initialises, when the list reaches the bottom, or when
 * the receiver's updatedTrigger fires, and turns each fetch's progress into FetchFriendsProcess
 * actions. Each trigger is paired with the latest state, so the request takes that state's
 * nextPage and id, and the trigger value is used only for filtering. switchMap cancels an earlier
 * fetch once a newer trigger gets through.
 */
package ru.draroza.screens.scenes.friendsStories.friends.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsAction
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsEvent
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsNavigation
import ru.draroza.screens.scenes.friendsStories.friends.store.state.FriendsState

class FriendsMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<FriendsState, FriendsAction, FriendsEvent, FriendsNavigation>() {

    /**
     * withLatestFrom drops triggers that arrive before states has emitted. In
     * distinctUntilChanged, returning true drops the pair. For example, if nextPage is 2 both
     * before and after, a second OnBottomReached is dropped, while Init and update triggers always
     * pass.
     */
    override fun bind(
        states: Observable<FriendsState>,
        actions: Observable<FriendsAction>,
        events: Consumer<FriendsEvent>,
        navigationCommands: Consumer<FriendsNavigation>
    ): Observable<FriendsAction> =
        Observable.merge(
            actions.ofType(FriendsAction.Init::class.java),
            actions.ofType(FriendsAction.OnBottomReached::class.java),
            receiver.updatedTrigger
        ).withLatestFrom(states).distinctUntilChanged { previous, current ->
            // Ignore repeated bottom-reached events while the page has not advanced
            current.first is FriendsAction.OnBottomReached && previous.second.nextPage == current.second.nextPage
        }.switchMap { (_, state) ->
            repository.fetch(
                FriendsRequest(
                    state.nextPage,
                    20,
                    state.id.takeIf { it != 0 },
                    null
                )
            ).switchMap { source ->
                when (source) {
                    is ReactiveData.Loading -> Observable.just(FriendsAction.FetchFriendsProcess.Loading)

                    is ReactiveData.Unavailable -> {
                        // The page size is fixed at 20, and a state id of 0 is sent as null. On
                        // Unavailable, the error message goes out as an event before Failed is
                        // emitted.
                        events.accept(FriendsEvent.ShowError(source.error.message))
                        Observable.just(FriendsAction.FetchFriendsProcess.Failed)
                    }
                    is ReactiveData.Actual -> Observable.just(FriendsAction.FetchFriendsProcess.Success(source.data))
                }
            }
        }
}
