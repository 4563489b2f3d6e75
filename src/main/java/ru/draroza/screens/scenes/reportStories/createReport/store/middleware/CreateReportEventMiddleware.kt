/*
 * Loads the report's event when an Init action arrives and turns the loading progress into
 * EventProgress actions. When the data is unavailable, it also sends an error event.
 */
package ru.draroza.screens.scenes.reportStories.createReport.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.withLatestFrom
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.repositories.events.EventsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportAction
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportEvent
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportNavigation
import ru.draroza.screens.scenes.reportStories.createReport.store.state.CreateReportState

class CreateReportEventMiddleware(
    private val repository: EventsRepository
) : BaseMiddleware<CreateReportState, CreateReportAction, CreateReportEvent, CreateReportNavigation>() {

    /**
     * Init is paired with the latest state to read eventId. Because of switchMap, a repeated Init
     * drops the earlier fetch, so only the newest request produces progress actions.
     */
    override fun bind(
        states: Observable<CreateReportState>,
        actions: Observable<CreateReportAction>,
        events: Consumer<CreateReportEvent>,
        navigationCommands: Consumer<CreateReportNavigation>
    ): Observable<CreateReportAction> =
        actions.ofType(CreateReportAction.Init::class.java)
            .withLatestFrom(states)
            .switchMap { (_, state) ->
                repository.fetchEvent(state.eventId)
                    .switchMap {
                        // The when is the lambda's result, so it must be exhaustive. Each
                        // ReactiveData emission becomes exactly one action. For example, Loading
                        // followed by Actual yields EventProgress.Loading and then Succeed with
                        // the data.
                        when (it) {
                            is ReactiveData.Actual -> Observable.just(CreateReportAction.EventProgress.Succeed(it.data))
                            is ReactiveData.Loading -> Observable.just(CreateReportAction.EventProgress.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error message goes out only as this one-off event. The
                                // Failed action that follows carries no error details.
                                events.accept(CreateReportEvent.ShowError(it.error.message))
                                Observable.just(CreateReportAction.EventProgress.Failed)
                            }
                        }
                    }
            }
}
