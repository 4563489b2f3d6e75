/*
 * Fetches the profile's friends after a successful profile fetch and again each time the friends
 * receiver signals an update, mapping each ReactiveData to a FetchFriendsProcess action. Its
 * Success action is the one ProfileFriendRequestsMiddleware filters for, so friend requests load
 * after friends.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.models.profile.FriendsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.friends.FriendsReceiver
import ru.draroza.data.repositories.friends.FriendsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileFriendsMiddleware(
    private val repository: FriendsRepository,
    private val receiver: FriendsReceiver
) : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    /**
     * Merging both sources into one switchMap means a receiver update arriving mid-fetch cancels
     * the running request and starts a new one, so the latest trigger always wins.
     */
    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> = Observable.merge(
        actions.ofType(ProfileAction.FetchProfileProcess.Success::class.java),
        receiver.updatedTrigger
    ).switchMap {
        // Fixed arguments, identical on every trigger; the emitted trigger value is never read.
        val request = FriendsRequest(1, 5, null, null)
        repository.fetch(request)
            .switchMap { result ->
                when (result) {
                    is ReactiveData.Loading -> Observable.just(ProfileAction.FetchFriendsProcess.Loading)
                    is ReactiveData.Unavailable -> {
                        events.accept(ProfileEvent.ShowError(result.error.message))
                        Observable.just(ProfileAction.FetchFriendsProcess.Failed)
                    }
                    is ReactiveData.Actual -> Observable.just(ProfileAction.FetchFriendsProcess.Success(result.data))
                }
            }
    }
}
