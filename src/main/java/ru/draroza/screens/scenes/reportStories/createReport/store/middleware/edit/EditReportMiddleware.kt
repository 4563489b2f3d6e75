/*
 * Handles OnCreateClick by checking the latest state and, in edit mode, sending the report's data
 * to the repository as an update. Each ReactiveData item from the update stream becomes an
 * UpdateProgress action, so the store sees Loading, then either Succeed with the saved report's id
 * or Failed. switchMap cancels an in-flight update when the button is clicked again.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.models.report.UpdateReportRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.models.ReportScreenMode
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class EditReportMiddleware(private val repository: ReportsRepository) :
    BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> = actions
        .ofType<CreateReportAction.OnCreateClick>()
        .withLatestFrom(states)
        .switchMap { (_, state) ->
            when {
                // Validation comes first: with empty required fields the user gets an error event
                // and no action is emitted, even in create mode.
                state.requiredFieldsIsEmpty -> {
                    events.accept(CreateReportEvent.ShowEmptyFieldsError)
                    Observable.never()
                }
                // In create mode this middleware emits nothing; Observable.never() still replaces,
                // and so cancels, any earlier update stream.
                state.screenMode == ReportScreenMode.CREATE -> Observable.never()
                else -> repository
                    .update(UpdateReportRequest(state.reportId, state.data))
                    .switchMap { data ->
                        when (data) {
                            is ReactiveData.Loading -> Observable.just(CreateReportAction.UpdateProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error is pushed as a one-off event before Failed is
                                // returned, so the message is delivered outside the state.
                                events.accept(CreateReportEvent.ShowError(data.error.message))
                                Observable.just(CreateReportAction.UpdateProgress.Failed)
                            }
                            is ReactiveData.Actual -> Observable.just(CreateReportAction.UpdateProgress.Succeed(data.data.report.id))
                        }
                    }
            }
        }
}
