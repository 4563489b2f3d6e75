/*
 * Turns each invite-screen action into a new state by copying the current one, so the reducer
 * never mutates its input. Invite data loading and referral loading share the single active field,
 * so it shows whichever request reported last.
 */
package ru.draroza.screens.scenes.appInviteStories.appInvite.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.models.ReferralUserItem
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteAction
import ru.draroza.screens.scenes.appInviteStories.appInvite.store.state.AppInviteState

internal class AppInviteReducer : Reducer<AppInviteState, AppInviteAction> {
    /**
     * Loading and Failed keep earlier data; for example, a failed referral reload keeps the
     * previous referralUsersList and code. Any action not listed here falls to else and returns
     * the same state object.
     */
    override fun reduce(action: AppInviteAction, state: AppInviteState): AppInviteState = when (action) {

        is AppInviteAction.MyReferer -> state.copy(referer = action.user)

        is AppInviteAction.InviteDataProgress.Loading -> state.copy(
            active = ActiveState.InProgress
        )
        is AppInviteAction.InviteDataProgress.Failed -> state.copy(
            active = ActiveState.Error,
            code = action.code
        )
        is AppInviteAction.InviteDataProgress.Succeed -> state.copy(
            active = ActiveState.Success,
            code = action.code,
            userId = action.userId,
            qrCodeBitmap = action.qrCodeBitmap
        )

        is AppInviteAction.ReferralUsersProgress.Loading -> state.copy(
            active = ActiveState.InProgress
        )
        is AppInviteAction.ReferralUsersProgress.Failed -> state.copy(
            active = ActiveState.Error
        )
        is AppInviteAction.ReferralUsersProgress.Succeed -> {
            // Each user is wrapped in a Card item, and an empty result replaces any old list with
            // an empty one.
            val referrals = action.users.map { ReferralUserItem.Card(it) }
            state.copy(
                active = ActiveState.Success,
                referralUsersList = referrals
            )
        }

        else -> state
    }
}
