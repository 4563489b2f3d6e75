/*
 * Inputs the media viewer store receives: start-up, back and download taps, page swipes, and
 * results of image downloading and bitmap creation.
 */
package ru.draroza.screens.scenes.mediaViewer.store.state

import android.graphics.Bitmap

import ru.draroza.mvi.entities.Action

sealed class MediaViewerAction : Action {
    data object Init : MediaViewerAction()

    data object OnBackClick : MediaViewerAction()

    data class OnPageChange(val page: Int) : MediaViewerAction()

    data object OnDownloadClick : MediaViewerAction()

    data object ImageDownloadingSuccess : MediaViewerAction()

    data object ImageDownloadingError : MediaViewerAction()

    /**
     * The url travels with the bitmap, matching the url-keyed imagesList map in MediaViewerState.
     */
    data class OnBitmapCreated(val url: String, val bitmap: Bitmap) : MediaViewerAction()

    data object OnBitmapCreationError : MediaViewerAction()
}
