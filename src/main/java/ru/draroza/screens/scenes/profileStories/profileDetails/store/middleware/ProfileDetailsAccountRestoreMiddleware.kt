/*
 * Turns each restore-account click into a call to the profile repository and maps the loading,
 * actual and unavailable results into AccountRestoreProgress actions. Success and error messages
 * go to the events consumer as side effects, while the progress action returns to the store. The
 * Succeed action is what ProfileDetailsCurrentUserMiddleware listens for to refetch the user. A
 * new click cancels the pending request through switchMap.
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
 * Middleware that restores the account on request and notifies the user about the successful/unsuccessful
 * result; a successful restore then triggers the user process logic.
 */
class ProfileDetailsAccountRestoreMiddleware(
    private val repository: ProfileRepository,
    private val errorMapper: ErrorMapper
) : BaseMiddleware<ProfileDetailsState, ProfileDetailsAction, ProfileDetailsEvent, ProfileDetailsNavigation>() {

    override fun bind(
        states: Observable<ProfileDetailsState>,
        actions: Observable<ProfileDetailsAction>,
        events: Consumer<ProfileDetailsEvent>,
        navigationCommands: Consumer<ProfileDetailsNavigation>
    ): Observable<ProfileDetailsAction> {
        // switchMap drops the previous restore stream when another OnRestoreAccountClick arrives,
        // so only the latest request's results reach the store. The states and navigationCommands
        // parameters are not used here.
        return actions.ofType(ProfileDetailsAction.OnRestoreAccountClick::class.java)
            .switchMap {
                repository.restoreAccount()
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> {
                                Observable.just(ProfileDetailsAction.AccountRestoreProgress.Loading)
                            }

                            is ReactiveData.Actual -> {
                                // isSuccessful holds for HTTP codes from 200 to 299. Any other
                                // code, such as 404, takes the else branch, where errorMapper
                                // builds the message from the code and the error body.
                                if (it.data.isSuccessful) {
                                    events.accept(ProfileDetailsEvent.ShowAccountRestoreSuccessMessage)
                                    Observable.just(ProfileDetailsAction.AccountRestoreProgress.Succeed)
                                } else {
                                    events.accept(
                                        ProfileDetailsEvent.ShowError(
                                            errorMapper.transform(
                                                it.data.code(),
                                                it.data.errorBody()
                                            )
                                        )
                                    )
                                    Observable.just(ProfileDetailsAction.AccountRestoreProgress.Failed)
                                }
                            }


                            is ReactiveData.Unavailable -> {
                                // Unavailable carries no response, only an error, so only its
                                // message is shown. A null message is passed on unchanged.
                                events.accept(
                                    ProfileDetailsEvent.ShowError(
                                        message = it.error.message
                                    )
                                )
                                Observable.just(ProfileDetailsAction.AccountRestoreProgress.Failed)
                            }
                        }
                    }
            }


    }

}
