/*
 * toState always returns a default ProfileEditState, and toParcelable drops every field, so no
 * edits survive these conversions.
 */
package ru.draroza.screens.scenes.profileStories.profileEdit.ui

import ru.draroza.screens.scenes.profileStories.profileEdit.store.state.ProfileEditState

fun ProfileEditStateParcelable.toState(): ProfileEditState {
    return ProfileEditState(
    )
}

fun ProfileEditState.toParcelable(): ProfileEditStateParcelable {
    return ProfileEditStateParcelable
}
