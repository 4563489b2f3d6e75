/*
 * Starts a background download of the video shown on the current page when the user taps download.
 * Each OnDownloadClick is paired with the latest state, kept only when the current item is a
 * video, and reduced to that item's url. From the url it builds a unique local name and a preview
 * name, and asks MediaService for a file under the preview name. All of this goes to the UI as a
 * StartDownloadService event, and no action is ever returned to the store.
 */
package ru.draroza.screens.scenes.mediaViewer.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import java.util.UUID
import ru.draroza.data.services.download.models.DownloadServiceData
import ru.draroza.data.services.mediaService.MediaService
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.mediaViewer.store.models.MediaViewerItem
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerAction
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerEvent
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerNavigation
import ru.draroza.screens.scenes.mediaViewer.store.state.MediaViewerState

class MediaViewerMediaDownloadMiddleware(
    private val mediaService: MediaService
) :
    BaseMiddleware<MediaViewerState, MediaViewerAction, MediaViewerEvent, MediaViewerNavigation>() {
    override fun bind(
        states: Observable<MediaViewerState>,
        actions: Observable<MediaViewerAction>,
        events: Consumer<MediaViewerEvent>,
        navigationCommands: Consumer<MediaViewerNavigation>
    ): Observable<out MediaViewerAction> =
        actions.ofType(MediaViewerAction.OnDownloadClick::class.java)
            .withLatestFrom(states)
            .filter {
                it.second.mediaList[it.second.currentPage] is MediaViewerItem.Video
            }
            .map {
                it.second.mediaList[it.second.currentPage].url
            }
            .switchMap {
                // Take a url ending in videos/clip.mp4 with a requestId that starts with 3fa. This
                // gives mediaName clip.mp4, localMediaName 3fa..._clip.mp4 and previewName
                // clip.mp4_3fa. A url that ends in a slash yields an empty mediaName.
                val mediaName = it.split("/").last()
                val requestId = UUID.randomUUID().toString()
                val localMediaName = "${requestId}_${mediaName}"
                val previewName = "${mediaName}_${requestId.take(3)}"
                val downloadUrl = it
                val mediaFile = mediaService.makeFile(previewName)
                events.accept(
                    MediaViewerEvent.StartDownloadService(
                        DownloadServiceData(
                            localMediaName,
                            previewName,
                            mediaFile,
                            downloadUrl,
                        )
                    )
                )
                // The work is done through the event, so the inner stream stays silent. A later
                // click simply replaces it.
                return@switchMap Observable.never<MediaViewerAction>()
            }
}
