/*
 * Receives PollNavigation commands from the base view model and turns them into Cicerone Router
 * calls. On construction it dispatches PollAction.Init, so the store starts its work as soon as
 * Koin creates the view model.
 */
package ru.draroza.screens.scenes.pollStories.poll.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.mediaViewer.MediaViewerScreen
import ru.draroza.screens.scenes.pollStories.poll.store.PollStore
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollAction
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollEvent
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollNavigation
import ru.draroza.screens.scenes.pollStories.poll.store.state.PollState

class PollViewModel(
    store: PollStore,
    private val router: Router
) : BaseViewModel<PollState, PollAction, PollEvent, PollNavigation>(store) {

    init {
        // This runs once per view model instance, so keeping the same view model does not load the
        // poll again.
        dispatch(PollAction.Init)
    }

    override fun handle(navigationCommand: PollNavigation) {
        when (navigationCommand) {
            is PollNavigation.Back -> {
                // exit leaves the poll screen and returns to the previous one on the router stack.
                router.exit()
            }

            is PollNavigation.NavToImageViewer -> {
                // navigateTo pushes the viewer on top of the poll, so going back from the viewer
                // returns here.
                router.navigateTo(MediaViewerScreen(navigationCommand.images).fragment)
            }
        }
    }
}
