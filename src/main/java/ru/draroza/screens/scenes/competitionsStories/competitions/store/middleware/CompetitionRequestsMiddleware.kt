/*
 * Loads the list of competition requests and turns each loading stage into a RequestsProcess
 * action for the store. A fetch starts whenever a CompetitionsProcess.Success action arrives,
 * which CompetitionsMiddleware emits after a competitions page loads, or whenever the receiver's
 * updateRequestsTrigger emits. Each repository result becomes Loading, Failed or Succeed, and a
 * failure also sends a ShowError event before Failed is emitted.
 */
package ru.draroza.screens.scenes.competitionsStories.competitions.store.middleware

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.ofType
import ru.draroza.data.models.competitions.CompetitionsRequest
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsAction
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsEvent
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitions.store.state.CompetitionsState

class CompetitionRequestsMiddleware(
    private val repository: CompetitionsRepository,
    private val receiver: CompetitionsReceiver
) : BaseMiddleware<CompetitionsState, CompetitionsAction, CompetitionsEvent, CompetitionsNavigation>() {

    override fun bind(
        states: Observable<CompetitionsState>,
        actions: Observable<CompetitionsAction>,
        events: Consumer<CompetitionsEvent>,
        navigationCommands: Consumer<CompetitionsNavigation>
    ): Observable<CompetitionsAction> {

        // Both triggers are merged so that either one starts the same fetch; the values they carry
        // are ignored, because the request does not depend on them.
        return Observable.merge(
            actions.ofType<CompetitionsAction.CompetitionsProcess.Success>(),
            receiver.updateRequestsTrigger
        )
            .switchMap {
                // The request is built from fixed arguments rather than from state, so every
                // trigger asks for the same data, and because of the switchMap above, a newer
                // trigger drops the fetch still in progress.
                val request = CompetitionsRequest.create(1, 100)
                repository.fetchRequests(request)
                    .switchMap {
                        when (it) {
                            is ReactiveData.Loading -> Observable.just(CompetitionsAction.RequestsProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error event is pushed straight to the consumer as a side
                                // effect, so it is sent before the Failed action reaches the
                                // store.
                                events.accept(CompetitionsEvent.ShowError(it.error.message))
                                Observable.just(CompetitionsAction.RequestsProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Only the inner data list of the response is passed on in
                                // Succeed.
                                val data = it.data.data
                                Observable.just(CompetitionsAction.RequestsProcess.Succeed(data))
                            }
                        }
                    }
            }
    }
}
