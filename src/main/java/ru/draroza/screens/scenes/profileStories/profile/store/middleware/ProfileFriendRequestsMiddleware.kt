/*
 * Reloads the profile's friend requests whenever friends finish loading or the friends receiver
 * signals an update, converting each ReactiveData into a FetchFriendRequestsProcess action. Both
 * triggers feed one switchMap, so whichever fires last owns the only live request, and the value a
 * trigger carries is ignored.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.profile.FriendRequestsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileFriendRequestsMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> = Observable.merge(
        actions.ofType(ProfileAction.FetchFriendsProcess.Success::class.java),
        receiver.updatedTrigger
    ).switchMap {
        // The same fixed request is sent every time; nothing from the trigger or the current state
        // feeds into it, so changing what is fetched means changing these literal arguments.
        val request = FriendRequestsRequest(1, 4, null, null, false)
        repository.fetchFriendRequests(request)
            .switchMap { result ->
                when (result) {
                    is ReactiveData.Loading -> Observable.just(ProfileAction.FetchFriendRequestsProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        // The error message goes out as a one-off event while Failed updates
                        // state, so the failure is visible even though no data comes back.
                        events.accept(ProfileEvent.ShowError(result.error.message))
                        Observable.just(ProfileAction.FetchFriendRequestsProcess.Failed)
                    }
                    is ReactiveData.Actual -> Observable.just(ProfileAction.FetchFriendRequestsProcess.Success(result.data))
                }
            }
    }
}
