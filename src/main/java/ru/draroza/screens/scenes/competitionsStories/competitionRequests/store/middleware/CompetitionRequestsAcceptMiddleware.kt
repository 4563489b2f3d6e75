/*
 * Turns each accept click into an acceptRequest call for the clicked id and maps every
 * ReactiveData item from that call into an AcceptProcess action for the store. Failures and
 * successes also push a one-off event to the events consumer. A success first asks the receiver to
 * refresh status and requests. Only OnAcceptClick actions are read, and states and
 * navigationCommands go unused.
 */
package ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.middleware

import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.functions.Consumer
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.receivers.competitions.CompetitionsReceiver
import ru.draroza.data.repositories.competitons.CompetitionsRepository
import ru.draroza.mvi.middleware.BaseMiddleware
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsAction
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsEvent
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsNavigation
import ru.draroza.screens.scenes.competitionsStories.competitionRequests.store.state.CompetitionRequestsState

class CompetitionRequestsAcceptMiddleware(
    private val competitionsRepository: CompetitionsRepository,
    val receiver: CompetitionsReceiver,
) : BaseMiddleware<CompetitionRequestsState, CompetitionRequestsAction,
        CompetitionRequestsEvent, CompetitionRequestsNavigation>() {

    /**
     * flatMap keeps the previous accept's stream when a new click arrives. A result still
     * pending for an earlier id is then still delivered.
     */
    override fun bind(
        states: Observable<CompetitionRequestsState>,
        actions: Observable<CompetitionRequestsAction>,
        events: Consumer<CompetitionRequestsEvent>,
        navigationCommands: Consumer<CompetitionRequestsNavigation>
    ): Observable<CompetitionRequestsAction> =
        actions
            .ofType(CompetitionRequestsAction.OnAcceptClick::class.java)
            .flatMap { action ->
                competitionsRepository
                    .acceptRequest(action.id)
                    .switchMap { data ->
                        when (data) {
                            is ReactiveData.Loading -> just(CompetitionRequestsAction.AcceptProcess.Loading)
                            is ReactiveData.Unavailable -> {
                                // The error text travels only in this event; the Failed action
                                // that follows carries no message.
                                events.accept(
                                    CompetitionRequestsEvent.ShowError(data.error.message)
                                )
                                just(CompetitionRequestsAction.AcceptProcess.Failed)
                            }
                            is ReactiveData.Actual -> {
                                // Both refresh requests run before the success event and action,
                                // once for each Actual item the repository emits.
                                receiver.needUpdateStatus()
                                receiver.needUpdateRequests()

                                events.accept(CompetitionRequestsEvent.ShowAcceptRequestSuccessMessage)
                                // The id comes from the click captured in flatMap, not from the
                                // response, so accepts running at the same time each report their
                                // own request.
                                just(CompetitionRequestsAction.AcceptProcess.Succeed(action.id))
                            }
                        }
                    }
            }

}
