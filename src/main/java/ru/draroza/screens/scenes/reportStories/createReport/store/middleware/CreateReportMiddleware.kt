/*
 * Handles the create button by pairing each click with the latest state, checking the required
 * fields, and sending a create request built from the event id and report data. Repository states
 * become CreationProgress actions (Loading, Failed, or Succeed carrying the new id). Errors and
 * success also raise one-off events for the view. In edit mode a click produces nothing here.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.report.CreateReportRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportMiddleware(
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {


    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        // withLatestFrom drops clicks that come before the first state is emitted. switchMap stops
        // listening to an earlier create stream when the user clicks again.
        return actions
            .ofType(CreateReportAction.OnCreateClick::class.java)
            .withLatestFrom(states)
            .switchMap {
                val state = it.second
                // Validation runs before any request is built. never() emits no action, so the
                // store is unchanged and only the empty-fields event reaches the view.
                if (state.requiredFieldsIsEmpty) {
                    events.accept(CreateReportEvent.ShowEmptyFieldsError)
                    return@switchMap Observable.never<CreateReportAction>()
                }
                // In edit mode no create request is sent from this middleware, and never() yields
                // no action.
                if (state.screenMode === ReportScreenMode.EDIT) {
                    return@switchMap Observable.never<CreateReportAction>()
                }
                // The request uses the state captured at click time, so later edits do not change
                // a request already sent.
                val request = CreateReportRequest(state.eventId, state.data)
                repository
                    .create(request)
                    .switchMap { source ->
                        when (source) {
                            is ReactiveData.Loading -> Observable.just<CreateReportAction.CreationProgress>(CreateReportAction.CreationProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error event goes out before Failed is emitted, so the view
                                // shows the message as loading ends.
                                events.accept(CreateReportEvent.ShowError(source.error.message))
                                Observable.just<CreateReportAction.CreationProgress>(CreateReportAction.CreationProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // The success message is sent before Succeed carries the created
                                // report's id into the store.
                                events.accept(CreateReportEvent.ShowCreationSuccessMessage)
                                Observable.just<CreateReportAction.CreationProgress>(CreateReportAction.CreationProgress.Succeed(source.data.id))
                            }
                        }
                    }
            }
    }

}
