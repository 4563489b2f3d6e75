/*
 * Uploads the avatar once the address step has finished, either by saving the address or by
 * finding it empty. It reads the picked file from the latest state and sends it as a multipart
 * part, then maps each loading, error or result into an AvatarUpdateProgress action. Error text is
 * also pushed as a ShowError event. When no file is set, it emits EmptyAvatar instead of
 * uploading.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.profile.ProfileRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditAction
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditEvent
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditNavigation
import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

class ProfileEditAvatarUpdateMiddleware(
    private val repository: ProfileRepository,
) : BaseMiddleware<ProfileEditState, ProfileEditAction, ProfileEditEvent, ProfileEditNavigation>() {

    override fun bind(
        states: Observable<ProfileEditState>,
        actions: Observable<ProfileEditAction>,
        events: Consumer<ProfileEditEvent>,
        navigationCommands: Consumer<ProfileEditNavigation>,
    ): Observable<ProfileEditAction> {
        // Only these two address outcomes trigger this chain, so a Failed address save never
        // starts an avatar upload.
        return Observable.merge(
            actions.ofType(ProfileEditAction.AddressEditProgress.Succeed::class.java),
            actions.ofType(ProfileEditAction.EmptyAddress::class.java),
        )
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val avatarFile = state.avatarFile
                // A null avatarFile means the user picked no new image.
                if (avatarFile != null) {
                    // The media type is always image/jpeg, whatever the file's real format or
                    // extension.
                    val requestFile = avatarFile.asRequestBody(
                        "image/jpeg".toMediaTypeOrNull()
                    )
                    // The file goes in the form field "avatar" and keeps its own file name.
                    val body = MultipartBody.Part.createFormData("avatar", avatarFile.name, requestFile)

                    repository
                        .updateAvatar(body)
                        .switchMap { update ->
                            when (update) {
                                is ReactiveData.Loading -> Observable.just(ProfileEditAction.AvatarUpdateProgress.Loading)
                                is ReactiveData.Unavailable -> {
                                    // The error event is sent before the Failed action is emitted.
                                    events.accept(ProfileEditEvent.ShowError(update.error.message))
                                    Observable.just(ProfileEditAction.AvatarUpdateProgress.Failed)
                                }
                                is ReactiveData.Actual -> {
                                    // The new avatar value comes from the profile in the response,
                                    // and a null avatar is replaced by an empty string.
                                    Observable.just(ProfileEditAction.AvatarUpdateProgress.Succeed(update.data.profile.avatar ?: ""))
                                }
                            }
                        }
                } else {
                    Observable.just(ProfileEditAction.EmptyAvatar)
                }
            }
    }

}
