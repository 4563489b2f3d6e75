/*
 * One-off effects the media viewer emits for its UI: error messages, sliding to a page, download
 * result notices and starting the download service.
 */
package ru.draroza.screens.scenes.mediaViewer.store.state

import ru.draroza.data.services.download.models.DownloadServiceData
import ru.draroza.mvi.entities.Event

sealed class MediaViewerEvent : Event {
    /**
     * The message is nullable, so the UI must handle an error with no text.
     */
    data class ShowError(val message: String?) : MediaViewerEvent()

    data class SlideToPage(val page: Int) : MediaViewerEvent()

    data object ShowImageDownloadSuccess : MediaViewerEvent()

    data object ShowImageDownloadError : MediaViewerEvent()

    data class StartDownloadService(val data: DownloadServiceData) : MediaViewerEvent()
}
