/*
 * Defines the closed set of actions for the profile edit screen: user input such as name edits,
 * birthday selection, avatar and address changes, and back and save clicks, plus result actions
 * for the avatar, address and whole-profile edit operations. Because the hierarchy is sealed, a
 * `when` over these actions can be checked exhaustively.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.state

import android.net.Uri
import java.io.File
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action
import ru.draroza.screens.scenes.searchStories.searchAny.SearchAnyResultListener

sealed class ProfileEditAction: Action {

    data object Init: ProfileEditAction()

    data class CurrentUser(val user: User): ProfileEditAction()

    data class OnFirstNameValueChange(val value: String): ProfileEditAction()
    data class OnMiddleNameValueChange(val value: String): ProfileEditAction()
    data class OnLastNameValueChange(val value: String): ProfileEditAction()

    data object OnBirthdayFieldClick: ProfileEditAction()
    data class OnBirthdayDateSelect(val year: Int, val month: Int, val day: Int): ProfileEditAction()

    /**
     * An avatar image can arrive either as a File or as a Uri, so each source gets its own action.
     */
    data class OnImageCreated(val image: File) : ProfileEditAction()
    data class OnImagePicked(val uri: Uri) : ProfileEditAction()
    data object OnEditAvatarClick: ProfileEditAction()
    data object EmptyAvatar: ProfileEditAction()
    /**
     * Equality of this data class depends on the listener's own equals implementation.
     */
    data class OnEditAddressClick(val listener: SearchAnyResultListener): ProfileEditAction()
    data object EmptyAddress: ProfileEditAction()
    data class OnAddressSelect(val address: String): ProfileEditAction()

    data object UserDataFilled: ProfileEditAction()

    data object OnBackButtonClick: ProfileEditAction()
    data object OnSaveButtonClick: ProfileEditAction()

    /**
     * Only Succeed carries data, the new avatar string; Loading and Failed are singleton objects.
     */
    sealed class AvatarUpdateProgress: ProfileEditAction() {
        data object Loading: AvatarUpdateProgress()
        data class Succeed(val newAvatar: String): AvatarUpdateProgress()
        data object Failed: AvatarUpdateProgress()
    }

    sealed class AddressEditProgress: ProfileEditAction() {
        data object Loading: AddressEditProgress()
        data class Succeed(val newAddress: String): AddressEditProgress()
        data object Failed: AddressEditProgress()
    }

    /**
     * Unlike the avatar and address results, Succeed here carries no payload.
     */
    sealed class EditProgress: ProfileEditAction() {
        data object Loading: EditProgress()
        data object Succeed: EditProgress()
        data object Failed: EditProgress()
    }

}
