/*
 * Reacts to each EventProgress.Succeed action by loading the report being edited and turning the
 * repository's ReactiveData stream into FetchReportProgress actions. The action is paired with the
 * latest state to read reportId. switchMap drops the previous fetch whenever a new Succeed
 * arrives, so only the newest request feeds the store. Loading maps to Loading, Actual to Succeed
 * carrying the report, and Unavailable to an error event plus Failed.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware.edit

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class EditReportFetchDataMiddleware(
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {
    /**
     * States must have emitted at least once, because withLatestFrom discards actions that arrive
     * before any state. A reportId of 0 returns Observable.never(), which emits nothing but still
     * cancels any earlier fetch.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> = actions
        .ofType<CreateReportAction.EventProgress.Succeed>()
        .withLatestFrom(states)
        .switchMap { (_, state) ->
            if (state.reportId == 0) Observable.never()
            else repository
                .fetch(state.reportId)
                .switchMap { data ->
                    when (data) {
                        is ReactiveData.Loading -> Observable.just(CreateReportAction.FetchReportProgress.Loading)
                        is ReactiveData.Unavailable -> {
                            events.accept(CreateReportEvent.ShowError(data.error.message))
                            Observable.just(CreateReportAction.FetchReportProgress.Failed)
                        }
                        is ReactiveData.Actual -> Observable.just(CreateReportAction.FetchReportProgress.Succeed(data.data.report))
                    }
                }
        }
}
