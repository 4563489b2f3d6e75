/*
 * Connects the dialog's store to the base view model and turns its navigation commands into
 * Cicerone router calls. The store is passed to the base class, and the router is only used here,
 * for navigation.
 */
package ru.draroza.screens.scenes.dialogs.socialLinkDialog.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.SocialLinkDialogStore
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogAction
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogEvent
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogNavigation
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.store.state.SocialLinkDialogState

class SocialLinkDialogViewModel(
    store: SocialLinkDialogStore,
    private val router: Router
) : BaseViewModel<
        SocialLinkDialogState,
        SocialLinkDialogAction,
        SocialLinkDialogEvent,
        SocialLinkDialogNavigation>(store) {

    /**
     * `Back` calls `router.exit()`, which closes the current screen in Cicerone. Because the
     * `when` lists each command, adding a new command to `SocialLinkDialogNavigation` needs a
     * matching branch here.
     */
    override fun handle(navigationCommand: SocialLinkDialogNavigation) {
        when (navigationCommand) {
            SocialLinkDialogNavigation.Back -> router.exit()
        }
    }
}
