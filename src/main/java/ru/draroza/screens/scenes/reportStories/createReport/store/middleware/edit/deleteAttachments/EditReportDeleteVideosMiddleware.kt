/*
 * Reacts to each UpdateProgress.Succeed action by reading the latest state and collecting the ids
 * of the video media queued for deletion. It sends those ids to the repository in one request.
 * Each repository result becomes a DeleteMediaProgress action: Loading, Failed after an error
 * event is sent, or Succeed tagged with VIDEO. Because of switchMap, a newer
 * UpdateProgress.Succeed disposes any deletion still running and starts a new one from the current
 * state.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit.deleteAttachments

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom

import retrofit2.Response

import ru.draroza.data.models.media.MediaType
import ru.draroza.data.models.report.DeleteVideosRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.DeleteMediaProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction.UpdateProgress
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class EditReportDeleteVideosMiddleware(
        private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    override fun bind(
            states: Observable<CreateReportState>,
            actions: Observable<CreateReportAction>,
            events: Consumer<CreateReportEvent>,
            navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> = actions.ofType<UpdateProgress.Succeed>()
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                val ids = state.deleteData.media
                        .filter { it.type == MediaType.VIDEO }
                        .map { it.id }

                // With no videos to delete, never() emits nothing and never completes, so no
                // progress action follows; the next trigger still replaces it through switchMap.
                if (ids.isEmpty()) {
                    Observable.never()
                } else {
                    val request = DeleteVideosRequest(ids)
                    // The inner switchMap turns each repository emission into exactly one action,
                    // so Loading can come before the final Failed or Succeed.
                    repository.deleteVideos(request).switchMap { data: ReactiveData<Response<Void>> ->
                        when (data) {
                            is ReactiveData.Loading -> Observable.just<CreateReportAction>(DeleteMediaProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error is pushed to the UI as a side effect before Failed is
                                // emitted, so the screen gets both the message and the state
                                // change.
                                events.accept(CreateReportEvent.ShowError(data.error.message))
                                Observable.just<CreateReportAction>(DeleteMediaProgress.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just<CreateReportAction>(DeleteMediaProgress.Succeed(MediaType.VIDEO))
                        }
                    }
                }
            }
}
