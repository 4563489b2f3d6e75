/*
 * Turns dialog actions into the next dialog state: a text edit replaces the link, and the three
 * link-check stages set the active flag. It is a pure function of action and previous state, so it
 * keeps nothing between calls.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.store

import ru.draroza.data.models.base.ActiveState
import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

class SocialLinkDialogReducer : Reducer<SocialLinkDialogState, SocialLinkDialogAction> {
    /**
     * An OnTextChanged copies only link, so a finished check keeps showing Success or Error after
     * the user edits the text.
     */
    override fun reduce(action: SocialLinkDialogAction, state: SocialLinkDialogState): SocialLinkDialogState {
        // Each progress stage replaces only active and keeps the typed text. Any other action
        // returns the same state object unchanged.
        return when (action) {
            is SocialLinkDialogAction.OnTextChanged -> state.copy(link = action.value)
            is SocialLinkDialogAction.CheckLinkProgress.Loading -> state.copy(active = ActiveState.InProgress)
            is SocialLinkDialogAction.CheckLinkProgress.Succeed -> state.copy(active = ActiveState.Success)
            is SocialLinkDialogAction.CheckLinkProgress.Failed -> state.copy(active = ActiveState.Error)
            else -> state
        }
    }
}
