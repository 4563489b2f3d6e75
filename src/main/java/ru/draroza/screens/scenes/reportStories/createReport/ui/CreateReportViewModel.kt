/*
 * Links a CreateReportStore to screen navigation. On creation it dispatches the Init action to the
 * store, and the base class hands each navigation command to handle, which turns it into a Router
 * call. Back leaves the screen through router.exit. The social-link request opens the
 * SocialLinkDialogScreen fragment, passing it CreateReportFragment's class and the command's
 * eventId.
 */
package ru.draroza.screens.scenes.reportStories.createReport.ui

import com.github.terrakok.cicerone.Router

import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.dialogs.socialLinkDialog.SocialLinkDialogScreen
import ru.draroza.screens.scenes.reportStories.createReport.store.CreateReportStore
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportViewModel(
    store: CreateReportStore,
    private val router: Router
) : BaseViewModel<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>(store)  {

    init {
        dispatch(CreateReportAction.Init)
    }

    /**
     * Only the two listed commands act; any other CreateReportNavigation subtype matches no branch
     * and does nothing.
     */
    override fun handle(navigationCommand: CreateReportNavigation) {
        when(navigationCommand) {
            is CreateReportNavigation.Back -> router.exit()
            is CreateReportNavigation.NavToAttachSocialLinkDialog -> {
                router.navigateTo(
                    SocialLinkDialogScreen(
                        CreateReportFragment::class.java,
                        navigationCommand.eventId
                    ).fragment
                )
            }

        }
    }
}
