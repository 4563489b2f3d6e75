/*
 * Routes a picked media item by its MIME type. Images become OnImageSelected with the URI, videos
 * become OnVideoSelected with the URI and the full MIME type, and any other type is dropped. It
 * reads no state and sends no events or navigation.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportSelectMediaMiddleware : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        return actions
            .ofType(CreateReportAction.OnMediaPicked::class.java)
            .switchMap {
                // Matching is by case-sensitive prefix, so "image/png" and "image/jpeg" both count
                // as images, and the image check runs first.
                when {
                    it.mimeType.startsWith(IMAGE_MIME_TYPE) -> Observable.just<CreateReportAction>(
                        CreateReportAction.OnImageSelected(
                        it.uri
                    ))
                    // The full MIME type, e.g. "video/mp4", is passed on along with the URI.
                    it.mimeType.startsWith(VIDEO_MIME_TYPE) -> Observable.just<CreateReportAction>(
                        CreateReportAction.OnVideoSelected(
                        it.uri,
                        it.mimeType
                    ))
                    else -> Observable.never<CreateReportAction>()
                }
            }
    }

    /**
     * The prefixes have no slash, so any MIME type whose text begins with these words matches. A
     * type such as "application/pdf" falls to never() and produces no action.
     */
    companion object {
        private const val IMAGE_MIME_TYPE = "image"
        private const val VIDEO_MIME_TYPE = "video"
    }

}
