/*
 * Poll-screen navigation commands: going back, or opening the image viewer with the given list of
 * media items.
 */
package ru.draroza.screens.scenes.pollStories.poll.store.state

import ru.draroza.mvi.entities.NavigationCommand
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem

sealed class PollNavigation : NavigationCommand {
    data object Back : PollNavigation()
    data class NavToImageViewer(val images: List<MediaViewerItem>) : PollNavigation()
}
