/*
 * Connects the repost news dialog store to Cicerone navigation: the store goes to BaseViewModel,
 * and this class only maps navigation commands onto the Router it is given.
 */
package ru.draroza.screens.scenes.dialogs.repostNewsDialog.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.RepostNewsDialogStore
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogAction
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogEvent
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogNavigation
import ru.draroza.screens.scenes.dialogs.repostNewsDialog.store.state.RepostNewsDialogState

class RepostNewsDialogViewModel(
    store: RepostNewsDialogStore,
    private val router: Router
) : BaseViewModel<RepostNewsDialogState, RepostNewsDialogAction, RepostNewsDialogEvent, RepostNewsDialogNavigation>(store) {

    /**
     * As an expression body, the when must cover every RepostNewsDialogNavigation case to compile;
     * Back calls router.exit(), which closes the current screen.
     */
    override fun handle(navigationCommand: RepostNewsDialogNavigation) = when (navigationCommand) {
        is RepostNewsDialogNavigation.Back -> router.exit()
    }
}
