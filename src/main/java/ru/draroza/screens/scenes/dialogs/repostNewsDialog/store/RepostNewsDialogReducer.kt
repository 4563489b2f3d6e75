/*
 * Folds dialog actions into state: a comment edit replaces the comment inside the nested data, and
 * each network-selection action records its network there. Every other action returns the incoming
 * state unchanged.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.store

import ru.draroza.mvi.reducer.Reducer
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState
import ru.draroza.screens.scenes.profileStories.profileDetails.store.models.SocialNetworkType

class RepostNewsDialogReducer : Reducer<RepostNewsDialogState, RepostNewsDialogAction> {

    override fun reduce(action: RepostNewsDialogAction, state: RepostNewsDialogState): RepostNewsDialogState {
        var resultState = state
        // Actions not matched here, such as confirmation or data-sent, fall to the empty else
        // branch and leave the state as it was.
        when (action) {
            is RepostNewsDialogAction.OnCommentChange -> resultState = resultState.copy(
                    data = resultState.data.copy(comment = action.comment)
            )
            is RepostNewsDialogAction.OnVkSelect -> {
                // Selecting a network only records it; the confirmation prompt for the same action
                // is raised by the middleware.
                resultState = resultState.copy(data = resultState.data.copy(network = SocialNetworkType.VK))
            }
            is RepostNewsDialogAction.OnOkSelect -> {
                resultState = resultState.copy(data = resultState.data.copy(network = SocialNetworkType.OK))
            }
            else -> {}
        }
        return resultState
    }
}
