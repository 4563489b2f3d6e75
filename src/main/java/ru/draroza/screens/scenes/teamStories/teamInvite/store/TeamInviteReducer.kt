/*
 * Turns each invite-screen action into the next state. Init marks loading as in progress. Data
 * stores the link and QR bitmap and marks success. The two click actions leave the state
 * unchanged, because the middleware handles them.
 */
package ru.draroza.screens.scenes.teamStories.teamInvite.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteAction
import ru.draroza.screens.scenes.teamStories.teamInvite.store.state.TeamInviteState

class TeamInviteReducer : Reducer<TeamInviteState, TeamInviteAction> {
    override fun reduce(
        action: TeamInviteAction,
        state: TeamInviteState
    ): TeamInviteState {
        var newState = state
        when (action) {
            is TeamInviteAction.Init -> {
                newState = newState.copy(
                    active = ActiveState.InProgress,
                )
            }
            is TeamInviteAction.Data -> {
                // Data is the only action that fills link and qrCodeBitmap. A link click that
                // comes before it shares whatever link the state already holds.
                newState = newState.copy(
                    active = ActiveState.Success,
                    link = action.link,
                    qrCodeBitmap = action.qrCodeBitmap
                )
            }
            is TeamInviteAction.OnBackButtonClick -> {
            }
            is TeamInviteAction.OnLinkClick -> {
            }
        }
        return newState
    }
}
