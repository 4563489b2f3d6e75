/*
 * Turns profile actions and outside update signals into result actions for the profile store. An
 * Init action or any emission of the receiver's update trigger republishes the repository's
 * current user as a successful fetch. Each refresh action starts a fetch whose loading, failure
 * and success states become actions, and a failure also sends an error event. Both streams are
 * merged into the one action stream that bind returns.
 */
package ru.draroza.screens.scenes.profileStories.profile.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileAction
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileEvent
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileNavigation
import ru.draroza.screens.scenes.profileStories.profile.store.state.ProfileState

class ProfileMiddleware(
    private val repository: ProfileRepository,
    private val profileReceiver: ProfileReceiver
) : BaseMiddleware<ProfileState, ProfileAction, ProfileEvent, ProfileNavigation>() {

    override fun bind(
        states: Observable<ProfileState>,
        actions: Observable<ProfileAction>,
        events: Consumer<ProfileEvent>,
        navigationCommands: Consumer<ProfileNavigation>
    ): Observable<ProfileAction> {
        // Init and receiver triggers are handled alike, so the stored user is shown on first open
        // and again after each receiver update.
        val trackProfileUpdatedTrigger =
            Observable.merge(
                actions.ofType(ProfileAction.Init::class.java),
                profileReceiver.updatedTrigger
            )

        val profileUpdatesSubscription = trackProfileUpdatedTrigger
            .switchMap { Observable.just(ProfileAction.FetchProfileProcess.Success(repository.currentUser)) }

        val fetchSubscription =
            actions.ofType(ProfileAction.OnRefresh::class.java)
                .switchMap {
                    repository.fetchUser()
                        .switchMap { uxData ->
                            when (uxData) {
                                is ReactiveData.Loading -> Observable.just(
                                    ProfileAction.FetchProfileProcess.Loading
                                )
                                is ReactiveData.Unavailable -> {
                                    // The error goes out as an event before the Failed action is
                                    // emitted.
                                    events.accept(ProfileEvent.ShowError(uxData.error.message))
                                    Observable.just(ProfileAction.FetchProfileProcess.Failed)
                                }
                                is ReactiveData.Actual -> Observable.just(
                                    ProfileAction.FetchProfileProcess.Success(uxData.data)
                                )
                            }
                        }
                }

        return Observable.merge(
            profileUpdatesSubscription,
            fetchSubscription
        )
    }

}
