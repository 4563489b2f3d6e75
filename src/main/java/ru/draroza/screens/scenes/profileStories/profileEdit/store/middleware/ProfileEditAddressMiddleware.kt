/*
 * Turns a save click into an address update: the click is paired with the newest screen state, and
 * a non-blank address is sent to the repository. Each loading, error or result from that stream
 * becomes an AddressEditProgress action. Error messages also go out as ShowError events, and these
 * are pushed before the Failed action is returned. A blank address skips the network and yields
 * EmptyAddress. The avatar middleware listens for Succeed and EmptyAddress, so the address step
 * always runs before any avatar upload.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.utils.errorMapper.ErrorMapper
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

class ProfileEditAddressMiddleware(
    private val repository: ProfileRepository,
    val errorMapper: ErrorMapper,
) : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>,
        actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>,
        navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {
        // withLatestFrom drops any click that arrives before the state stream has emitted.
        // switchMap disposes of a running request's stream when a newer click comes in, so only
        // the latest save reports progress.
        return actions
            .ofType(ProfileEditAction.OnSaveButtonClick::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                if (state.data.address.isNotBlank()) {
                    // The request is built from the state snapshot taken at click time, not from
                    // any state that arrives later.
                    val addressEditRequest = AddressEditRequest(address = state.data.address)
                    repository
                        .editAddress(addressEditRequest)
                        .switchMap { edit ->
                            when (edit) {
                                is ReactiveData.Loading -> Observable.just(ProfileEditAction.AddressEditProgress.Loading)
                                is ReactiveData.Unavailable -> {
                                    // A transport-level failure becomes an error event for the
                                    // screen plus a Failed action for the reducer.
                                    events.accept(ProfileEditEvent.ShowError(edit.error.message))
                                    Observable.just(ProfileEditAction.AddressEditProgress.Failed)
                                }
                                is ReactiveData.Actual -> {
                                    // isSuccessful holds for HTTP codes 200 to 299. For example, a
                                    // 400 falls to the else branch, where the code and error body
                                    // are mapped to a message.
                                    if (edit.data.isSuccessful) {
                                        // Succeed carries the address from the click-time state,
                                        // not from the response body.
                                        Observable.just(ProfileEditAction.AddressEditProgress.Succeed(state.data.address))
                                    } else {
                                        val errorMessage = errorMapper.transform(
                                            errorCode = edit.data.code(),
                                            responseBody = edit.data.errorBody()
                                        )
                                        events.accept(ProfileEditEvent.ShowError(errorMessage))
                                        Observable.just(ProfileEditAction.AddressEditProgress.Failed)
                                    }
                                }
                            }
                        }
                } else {
                    // isNotBlank treats whitespace-only input such as "   " as empty, so no
                    // request is sent for it.
                    Observable.just(ProfileEditAction.EmptyAddress)
                }
            }
    }

}
