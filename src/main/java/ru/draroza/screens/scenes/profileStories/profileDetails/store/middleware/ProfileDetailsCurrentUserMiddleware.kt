/*
 * Supplies the profile screen with user data from two sources: the repository's stored
 * currentUser, emitted once per Init action, and a fresh fetchUser request started by any of three
 * success actions or by the receiver's fetchingTrigger. A successful fetch is handed to the
 * receiver, written back to repository.currentUser and emitted as UserProcess.Succeed, so a later
 * Init sees the new value.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

/**
 * Middleware that emits the cached current user on screen init and fetches fresh user data after
 * a successful VK binding, account restore or deletion, or on the receiver's fetching trigger.
 */
class ProfileDetailsCurrentUserMiddleware(
    private val repository: ProfileRepository,
    private val receiver: ProfileReceiver
) : BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> {
        // currentUser is read when Init arrives, not when bind runs, so it reflects whatever the
        // last successful fetch stored. No network call is made on this path.
        val currentUser = actions.ofType(ProfileDetailsAction.Init::class.java).switchMap {
            Observable.just(ProfileDetailsAction.CurrentUser(repository.currentUser))
        }

        // switchMap over the merged triggers means a new trigger cancels the running fetch and
        // starts another. For example, AccountRestoreProgress.Succeed from the restore middleware
        // arriving during a fetch restarts it.
        val triggering = Observable.merge(
            actions.ofType(ProfileDetailsAction.VkBindingProgress.Succeed::class.java),
            actions.ofType(ProfileDetailsAction.AccountRestoreProgress.Succeed::class.java),
            actions.ofType(ProfileDetailsAction.AccountDeletionProgress.Succeed::class.java),
            receiver.fetchingTrigger
        ).switchMap {
            repository.fetchUser().switchMap {
                when (it) {
                    is ReactiveData.Loading -> {
                        Observable.just(ProfileDetailsAction.UserProcess.Loading)
                    }

                    is ReactiveData.Actual -> {
                        // The receiver is notified before currentUser is updated. Both happen as
                        // side effects before Succeed is emitted.
                        receiver.onReceiveProfile(it.data)
                        repository.currentUser = it.data
                        Observable.just(ProfileDetailsAction.UserProcess.Succeed(it.data))
                    }

                    is ReactiveData.Unavailable -> {
                        events.accept(ProfileDetailsEvent.ShowError(it.error.message))
                        Observable.just(ProfileDetailsAction.UserProcess.Failed)
                    }
                }

            }
        }

        return Observable.merge(currentUser, triggering)
    }


}
