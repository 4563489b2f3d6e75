/*
 * Turns a confirmed account-deletion request into progress actions for the reducer, with
 * user-facing messages sent separately as events. Each OnAccountDeletionConfirm starts a
 * deleteAccount call, and its ReactiveData emissions are mapped one by one. Loading becomes a
 * Loading action, and Unavailable or an unsuccessful response becomes Failed plus an error event.
 * A successful response becomes Succeed plus a success message.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsAction
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsEvent
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsNavigation
import ru.draroza.screens.scenes.profileStories.profileDetails.store.state.ProfileDetailsState

/**
 * The repository supplies the deletion stream; errorMapper turns a status code and error body into
 * the message shown when the server rejects the request.
 */
class ProfileDetailsAccountDeleteMiddleware(
    private val repository: ProfileRepository,
    private val errorMapper: ErrorMapper
) : BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> {

        return actions
            .ofType(ProfileDetailsAction.OnAccountDeletionConfirm::class.java)
            .switchMap {
                repository.deleteAccount()
                    .switchMap { reactive ->
                        when (reactive) {
                            is ReactiveData.Loading -> {
                                Observable.just(ProfileDetailsAction.AccountDeletionProgress.Loading)
                            }

                            is ReactiveData.Unavailable -> {
                                // The event is pushed straight to the consumer as a side effect,
                                // before the matching action is returned, so it reaches its
                                // consumer ahead of the state change.
                                events.accept(ProfileDetailsEvent.ShowError(reactive.error.message))
                                Observable.just(ProfileDetailsAction.AccountDeletionProgress.Failed)
                            }

                            is ReactiveData.Actual -> {
                                // A response that arrived but is not successful still counts as a
                                // failure; its status code and error body go through errorMapper.
                                if (reactive.data.isSuccessful) {
                                    events.accept(ProfileDetailsEvent.ShowAccountDeletionSuccessMessage)
                                    Observable.just(ProfileDetailsAction.AccountDeletionProgress.Succeed)
                                } else {
                                    events.accept(
                                        ProfileDetailsEvent.ShowError(
                                            errorMapper.transform(
                                                reactive.data.code(),
                                                reactive.data.errorBody()
                                            )
                                        )
                                    )
                                    Observable.just(ProfileDetailsAction.AccountDeletionProgress.Failed)
                                }
                            }
                        }
                    }
            }
    }
}
