/*
 * Defines the actions the profile details store handles: user intents such as back, logout, edit,
 * restore and add-network clicks, plus results of background work. Each nested progress family
 * follows Loading, Succeed and Failed, and being sealed lets a reducer match them exhaustively
 * with when.
 */
package ru.draroza.screens.scenes.profileStories.profileDetails.store.state

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import ru.draroza.data.models.user.User
import ru.draroza.data.models.vk.VkUser
import ru.draroza.mvi.entities.Action

sealed class ProfileDetailsAction : Action {

    data object Init : ProfileDetailsAction()

    data object OnBackClick : ProfileDetailsAction()

    data object OnLogoutClick : ProfileDetailsAction()

    data object OnLogoutConfirm : ProfileDetailsAction()

    data object OnEditClick : ProfileDetailsAction()

    data object OnRestoreAccountClick : ProfileDetailsAction()

    data object OnAccountDeletionConfirm : ProfileDetailsAction()

    /**
     * Only Succeed carries the loaded User; Loading and Failed carry no data.
     */
    sealed class UserProcess : ProfileDetailsAction() {
        data object Loading : UserProcess()

        data class Succeed(val user: User) : UserProcess()

        data object Failed : UserProcess()
    }

    data class CurrentUser(val user: User) : ProfileDetailsAction()

    /**
     * Wraps the VK ID AccessToken object, which arrives before any VK profile is requested.
     */
    data class OnVkTokenReceive(val token: AccessToken) : ProfileDetailsAction()

    /**
     * Carries the VK ID failure object unchanged so handlers can inspect it.
     */
    data class OnVkTokenReceiveError(val error: VKIDAuthFail) : ProfileDetailsAction()

    data class OnSocialNetworkSelect(val index: Int) : ProfileDetailsAction()

    data object OnAddSocialNetworkClick : ProfileDetailsAction()

    sealed class VkBindingProgress : ProfileDetailsAction() {
        data object Loading : VkBindingProgress()

        data object Succeed : VkBindingProgress()

        data object Failed : VkBindingProgress()
    }

    sealed class AccountDeletionProgress : ProfileDetailsAction() {
        data object Loading : AccountDeletionProgress()

        data object Succeed : AccountDeletionProgress()

        data object Failed : AccountDeletionProgress()
    }

    sealed class AccountRestoreProgress : ProfileDetailsAction() {
        data object Loading : AccountRestoreProgress()

        data object Succeed : AccountRestoreProgress()

        data object Failed : AccountRestoreProgress()
    }

    sealed class VkUserProgress : ProfileDetailsAction() {
        data object Loading : VkUserProgress()

        /**
         * Unlike OnVkTokenReceive, the token here is a plain String paired with the fetched VK
         * profile.
         */
        data class Succeed(val user: VkUser, val token: String) : VkUserProgress()

        data object Failed : VkUserProgress()
    }
}
