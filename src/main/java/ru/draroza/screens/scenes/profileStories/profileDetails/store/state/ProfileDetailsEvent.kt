/*
 * One-off events for the profile details screen, implementing Event: success messages, a logout
 * confirmation, errors, a VK token fetch request and a network picker.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.state

import ru.draroza.mvi.entities.Event

sealed class ProfileDetailsEvent: Event {
    data object ShowAccountDeletionSuccessMessage : ProfileDetailsEvent()
    data object ShowAccountRestoreSuccessMessage : ProfileDetailsEvent()
    data object ShowConfirmLogoutDialog : ProfileDetailsEvent()
    /**
     * The message is nullable, so the handler needs a fallback text.
     */
    data class ShowError(val message: String?) : ProfileDetailsEvent()
    data object UserNotFoundError : ProfileDetailsEvent()
    data object FetchVkAuthToken : ProfileDetailsEvent()
    /**
     * Items are plain strings, not SocialNetworkType values.
     */
    data class ShowSelectSocialNetworkDialog(val items: List<String>) : ProfileDetailsEvent()
}
