/*
 * Sequences media uploads for a report. Each time a report is created or updated, or a media
 * upload succeeds, it reads the latest state and dispatches an upload action for the first pending
 * media item. When none remain, it dispatches FinishMediaUploading instead. Photos go out as
 * AttachImage, which CreateReportAttachImageMiddleware handles, and every other type goes out as
 * AttachVideo. Each successful upload re-enters this middleware, so items are handled one at a
 * time, and the chain ends only when the pending list computed here is empty.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.attachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.media.MediaType
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachImage
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachMediaProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.AttachVideo
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.CreationProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.FinishMediaUploading
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.UpdateProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportAttachMediaMiddleware : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    override fun bind(
        states: Observable<CreateReportState>, actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        // The trigger action itself is ignored; only the state that withLatestFrom pairs with it
        // decides what is dispatched, and triggers that arrive before any state are dropped.
        return Observable
            .merge(
                actions.ofType(AttachMediaProgress.Succeed::class.java),
                actions.ofType(CreationProgress.Succeed::class.java),
                actions.ofType(UpdateProgress.Succeed::class.java)
            )
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                // in edit mode only media not yet attached to the report are uploaded
                val media = when (state.screenMode) {
                    ReportScreenMode.CREATE -> state.media
                    // Membership relies on equality of media items. For example, media [a, b] with
                    // oldData.media [a] leaves [b], so b is uploaded next, while CREATE mode would
                    // take [a, b].
                    ReportScreenMode.EDIT -> state.media.filter { it !in state.oldData.media }
                }
                if (media.isEmpty()) {
                    // With nothing pending, for example an edit whose media all existed before,
                    // uploading finishes at once without calling any upload middleware.
                    Observable.just(FinishMediaUploading)
                } else {
                    val item = media.firstOrNull()
                    item?.let {
                        // Only PHOTO maps to AttachImage; every other MediaType is sent to
                        // AttachVideo.
                        when (item.type) {
                            MediaType.PHOTO -> {
                                Observable.just(AttachImage(item))
                            }

                            else -> {
                                Observable.just(AttachVideo(item))
                            }
                        }
                    } ?: Observable.never<CreateReportAction>()
                }
            }
    }
}
