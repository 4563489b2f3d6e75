/*
 * Turns each Location action into address-fetch progress actions by asking the reports repository
 * for the address at those coordinates. Loading, unavailable and actual repository states become
 * Loading, Failed and Succeed actions for the store. A failure also sends an error event to the
 * view.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.reports.ReportsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportFetchAddressMiddleware(
    private val repository: ReportsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {


    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> {
        // switchMap disposes the fetch still running for an older Location when a newer one
        // arrives, so progress for stale coordinates stops.
        return actions
            .ofType(CreateReportAction.Location::class.java)
            .switchMap {
                // Coordinates are sent in their toString() form, and each state the repository
                // stream emits maps to exactly one progress action.
                repository
                    .fetchAddress(it.coordinates.toString())
                    .switchMap { source ->
                        when (source) {
                            is ReactiveData.Loading -> Observable.just<CreateReportAction.FetchAddressProgress>(CreateReportAction.FetchAddressProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error event is sent as a side effect before Failed is
                                // emitted.
                                events.accept(CreateReportEvent.ShowError(source.error.message))
                                Observable.just<CreateReportAction.FetchAddressProgress>(CreateReportAction.FetchAddressProgress.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Only the first returned address is kept; an empty list gives
                                // Succeed(null).
                                Observable.just<CreateReportAction.FetchAddressProgress>(CreateReportAction.FetchAddressProgress.Succeed(source.data.addresses.firstOrNull()))
                            }
                        }
                    }
            }
    }

}
