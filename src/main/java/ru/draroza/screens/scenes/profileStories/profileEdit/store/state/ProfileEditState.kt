/*
 * Immutable state for the profile edit screen: load status, current user, edited fields, request
 * payload, picked avatar file, and the birthday as display text and as a calendar value.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.store.state

import java.io.File
import java.util.Calendar

import ru.draroza.data.models.base.ActiveState
import ru.draroza.data.models.user.User
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.mvi.entities.State

data class ProfileEditState(
    val active: ActiveState = ActiveState.None,
    val currentUser: User? = null,
    val updatedAvatar: String = "",
    val updatedAddress: String = "",
    val isUserDataEmpty: Boolean = true,
    val data: UserEditRequest = UserEditRequest(),
    val avatarFile: File? = null,
    val presentableBirthday: String = "",
    val birthdayDate: Calendar? = null
) : State {
    /**
     * Derived on every read, so it is true only while active is InProgress; the default None
     * counts as not loading.
     */
    val isLoading get() = active == ActiveState.InProgress
}
