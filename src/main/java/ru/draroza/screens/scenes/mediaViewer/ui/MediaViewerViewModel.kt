/*
 * Connects the media viewer store to the base MVI view model and turns navigation commands into
 * Cicerone router calls.
 */
package ru.draroza.screens.scenes.mediaViewer.ui

import com.github.terrakok.cicerone.Router
import ru.draroza.mvi.base.BaseViewModel
import ru.draroza.screens.scenes.mediaViewer.store.MediaViewerStore
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

/**
 * The store goes to BaseViewModel, and the router is kept only for navigation.
 */
internal class MediaViewerViewModel(
    store: MediaViewerStore,
    private val router: Router
) : BaseViewModel<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation>(
    store
) {

    /**
     * Back is the only command handled here, and it leaves the current screen through
     * router.exit().
     */
    override fun handle(navigationCommand: MediaViewerNavigation) {
        when (navigationCommand) {
            is MediaViewerNavigation.Back -> router.exit()
        }
    }

}
