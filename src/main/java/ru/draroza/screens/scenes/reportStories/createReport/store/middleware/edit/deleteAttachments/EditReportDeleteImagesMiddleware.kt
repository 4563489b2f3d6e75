/*
 * Deletes the photos marked for removal after a report update succeeds: it reads the latest state,
 * collects the ids of PHOTO media in deleteData, sends them in one DeleteImagesRequest and turns
 * each ReactiveData value into a DeleteMediaProgress action. Its Succeed(PHOTO) action is one of
 * the triggers EditReportDeleteAttachmentsMiddleware listens for.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.media.MediaType
import ru.draroza.data.models.report.DeleteImagesRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class EditReportDeleteImagesMiddleware(private val repository: ReportsRepository) :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * The outer switchMap disposes a still-running deletion request when another
     * UpdateProgress.Succeed arrives.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> =
            actions.ofType<CreateReportAction.UpdateProgress.Succeed>()
                .withLatestFrom(states)
                .switchMap { (_, state) ->
                    // из всех вложений, подлежащих удалению, выбрать те, что имеют тип фото
                    val ids = state.deleteData.media.filter { it.type == MediaType.PHOTO }.map { it.id }
                    // Non-PHOTO media are skipped, e.g. media with ids 3 (PHOTO) and 5 (not PHOTO)
                    // give ids = [3].
                    if (ids.isEmpty()) {
                        // With no photos no request is made and no progress action is emitted,
                        // neither success nor failure.
                        Observable.never<CreateReportAction>()
                    } else {
                        repository.deleteImages(DeleteImagesRequest(ids))
                            .switchMap {
                                // Each repository emission becomes one action, e.g. Loading then
                                // Actual yields Loading followed by Succeed(PHOTO).
                                when (it) {
                                    is ReactiveData.Loading -> Observable.just(CreateReportAction.DeleteMediaProgress.Loading)
                                    is ReactiveData.Unavailable -> {
                                        // The message reaches the events consumer as a side effect
                                        // before Failed, which carries no details itself.
                                        events.accept(CreateReportEvent.ShowError(it.error.message))
                                        Observable.just(CreateReportAction.DeleteMediaProgress.Failed)
                                    }
                                    is ReactiveData.Actual -> Observable.just(CreateReportAction.DeleteMediaProgress.Succeed(MediaType.PHOTO))
                                }
                            }
                    }
                }
}
