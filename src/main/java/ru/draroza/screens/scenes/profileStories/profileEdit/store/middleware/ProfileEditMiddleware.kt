/*
 * Saves the edited profile once an avatar upload succeeds or an EmptyAvatar action arrives. Each
 * trigger is paired with the latest state to build a profile with a formatted birthday and the
 * chosen address, which is then sent through repository.edit. Loading and Unavailable results
 * become EditProgress actions, and Unavailable also emits an error event. On Actual, the server's
 * fields are merged into the cached current user. That user is written back to the repository and
 * passed to the receiver, and then the screen navigates Back, in that order.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom

import java.text.SimpleDateFormat
import java.util.Locale

import ru.draroza.data.receivers.profile.ProfileReceiver
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

/**
 * @description Middleware for handling transactions with [ProfileRepository]
 */
class ProfileEditMiddleware(
    private val repository: ProfileRepository,
    private val receiver: ProfileReceiver
) : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>, actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>, navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {

        // Both trigger types share one save path. withLatestFrom drops triggers that arrive before
        // any state exists, and its pair is destructured into action and state.
        val onOpenDatePickerClick: Observable<ProfileEditAction> = Observable
            .merge(
                actions.ofType<ProfileEditAction.AvatarUpdateProgress.Succeed>(),
                actions.ofType<ProfileEditAction.EmptyAvatar>()
            )
            .withLatestFrom(states)
            .switchMap { triple ->
                val (action, state) = triple
                // This snapshot of the cached user is captured here and reused when the edit
                // result arrives, so the merged user is built on it.
                val currentUser = repository.currentUser
                // Without a picked date or a stored birthday, no edit request is sent and no
                // action or event is emitted.
                val birthday = state.birthdayDate?.time ?: currentUser.profile.birthday
                    ?: return@switchMap Observable.never()

                // The picked Calendar contributes its Date; for example, 5 March 1990 formats as
                // "1990.03.05".
                val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                val formattedBirthday = dateFormat.format(birthday)
                // A blank updated address, such as "" or "  ", keeps the address already in
                // state.data.
                val address = if (state.updatedAddress.isBlank()) {
                    state.data.address
                } else {
                    state.updatedAddress
                }
                val newProfile = state.data.copy(
                    birthday = formattedBirthday,
                    address = address
                )

                // switchMap drops the previous edit subscription if another trigger arrives while
                // a request is still running.
                repository.edit(newProfile).switchMap {
                    when (it) {
                        is ReactiveData.Loading -> {
                            Observable.just(ProfileEditAction.EditProgress.Loading)
                        }
                        is ReactiveData.Actual -> {
                            // A freshly uploaded avatar takes precedence over the avatar in the
                            // server's response; with EmptyAvatar, the response's avatar is used.
                            val avatar = if (action is ProfileEditAction.AvatarUpdateProgress.Succeed) {
                                action.newAvatar
                            } else {
                                it.data.profile.avatar
                            }

                            // Starting from the cached profile keeps every field not listed here.
                            // City and region become null when the response has no location.
                            val newProfile = currentUser.profile.copy(
                                birthday = it.data.profile.birthday,
                                address = it.data.profile.address,
                                avatar = avatar,
                                firstName = it.data.profile.firstName,
                                middleName = it.data.profile.middleName,
                                lastName = it.data.profile.lastName,
                                cityTitle = it.data.profile.location?.city,
                                regionTitle = it.data.profile.location?.region
                            )
                            val updatedUser = currentUser.copy(
                                profile = newProfile
                            )
                            // The repository cache is updated before the receiver is notified and
                            // before navigation, so both act after the new user is stored.
                            repository.currentUser = updatedUser
                            receiver.onReceiveProfile(updatedUser)
                            navigationCommands.accept(ProfileEditNavigation.Back)
                            // A successful save emits no action; the flow ends with the Back
                            // navigation command.
                            Observable.never()
                        }
                        is ReactiveData.Unavailable -> {
                            // The error message goes to the view as an event, and Failed is
                            // emitted as the action for this result.
                            events.accept(ProfileEditEvent.ShowError(it.error.message))
                            Observable.just(ProfileEditAction.EditProgress.Failed)
                        }
                    }
                }
            }

        return onOpenDatePickerClick
    }
}
