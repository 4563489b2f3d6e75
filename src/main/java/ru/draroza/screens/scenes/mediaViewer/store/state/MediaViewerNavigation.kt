/*
 * Navigation commands for the media viewer; going back is the only one.
 */
package ru.draroza.screens.scenes.mediaViewer.store.state

import ru.draroza.mvi.entities.NavigationCommand

sealed class MediaViewerNavigation : NavigationCommand {
    data object Back : MediaViewerNavigation()
}
