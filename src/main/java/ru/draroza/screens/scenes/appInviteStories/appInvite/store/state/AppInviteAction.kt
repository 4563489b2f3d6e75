/*
 * Defines the actions of the app-invite screen's MVI store: click events, an Init trigger and
 * result actions. Three loads (invite data, the current user and referral users) each report
 * Loading, Succeed and Failed as subclasses of their own sealed group, so a when over one group
 * covers all of its outcomes.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store.state

import android.graphics.Bitmap
import ru.draroza.data.models.referer.Referer
import ru.draroza.data.models.referer.ReferralUser
import ru.draroza.data.models.user.User
import ru.draroza.mvi.entities.Action

sealed class AppInviteAction : Action {

    data object OnBackButtonClick : AppInviteAction()
    data object OnChangeInviterButtonClick : AppInviteAction()
    data object OnInviterClick : AppInviteAction()
    data object OnCodeClick : AppInviteAction()
    data object OnUserIdClick : AppInviteAction()
    data object OnAllUsersClick : AppInviteAction()
    /**
     * Identifies the clicked user by an Int id, not by the whole object.
     */
    data class OnUserClick(val id: Int) : AppInviteAction()

    data object Init : AppInviteAction()

    // loading status actions
    sealed class InviteDataProgress : AppInviteAction() {
        data object Loading : InviteDataProgress()
        data class Succeed(
            val code: String,
            val userId: String,
            val qrCodeBitmap: Bitmap? = null,
        ) : InviteDataProgress()

        /**
         * Unlike the other Failed variants, this one carries a code string.
         */
        data class Failed(val code: String) : InviteDataProgress()
    }

    sealed class UserProcess : AppInviteAction() {
        data object Loading : UserProcess()
        data class Succeed(val user: User) : UserProcess()
        data object Failed : UserProcess()
    }

    /**
     * Sent on its own, with no loading or failure variant.
     */
    data class MyReferer(val user: Referer) : AppInviteAction()

    sealed class ReferralUsersProgress : AppInviteAction() {
        data object Loading : ReferralUsersProgress()
        /**
         * An empty list still counts as a success.
         */
        data class Succeed(val users: List<ReferralUser>) : ReferralUsersProgress()
        data object Failed : ReferralUsersProgress()
    }
}
